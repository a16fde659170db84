/*
 * Builds an upload request body with up to five file slots. Each slot keeps a base64 payload in
 * teFicSin1 to teFicSin5, a local Uri and an extension. Only the @Expose fields (the five
 * payloads, lnFic and cdTyDoc) reach the JSON built by getDocumentJsonElement; the Uris and
 * extensions stay on the client. setFileToBase64 fills each payload and its Uri together from a
 * list of paths, and AttachmentUtils chooses the encoder by file type.
 */
package fr.fenmeria.welmevio.model.ws;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;

import fr.fenmeria.welmevio.utils.AttachmentUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DocumentBody {
	@Expose
	private String teFicSin1;
	@Expose
	private String teFicSin2;
	@Expose
	private String teFicSin3;
	@Expose
	private String teFicSin4;
	@Expose
	private String teFicSin5;
	@Expose
	private String lnFic;

	/**
	 * Not exposed, so never serialized; they are only set and read through their accessors.
	 */
	private String ext1;
	private String ext2;
	private String ext3;
	private String ext4;
	private String ext5;

	@Expose
	private String cdTyDoc;

	private Uri uri1;
	private Uri uri2;
	private Uri uri3;
	private Uri uri4;
	private Uri uri5;

	/**
	 * Starts with all five payloads and Uris cleared. The extensions, lnFic and cdTyDoc keep
	 * Java's default of null.
	 */
	public DocumentBody(){
		initFileToNull();
	}

	/**
	 * Returns null for a null path. Image files go through encodePhotoToBase64 with its flag set
	 * to false, and every other file through encodeFileToBase64.
	 */
	private String convertFileToBase64(String filePath){
		if(filePath != null) {
			if (AttachmentUtils.isImageFile(filePath)) {
				return AttachmentUtils.encodePhotoToBase64(filePath, false);
			} else {
				return AttachmentUtils.encodeFileToBase64(filePath);
			}
		}
		return null;
	}

	private void initFileToNull(){
		this.teFicSin1=null;
		this.teFicSin2=null;
		this.teFicSin3=null;
		this.teFicSin4=null;
		this.teFicSin5=null;

		this.uri1 = null;
		this.uri2 = null;
		this.uri3 = null;
		this.uri4 = null;
		this.uri5 = null;

	}

	/**
	 * Maps list position to slot: index 0 fills teFicSin1 and uri1, on up to index 4 for slot 5,
	 * and entries from the sixth on are ignored. The slot comes from indexOf, which returns the
	 * first match. A path listed twice is therefore encoded twice into the slot of its first
	 * position, and its later slot stays untouched. A null or empty list changes nothing.
	 */
	private void setFileToBase64(ArrayList<String> attachmentsFilteredList){
		if(attachmentsFilteredList!=null && !attachmentsFilteredList.isEmpty())
		{
			for(String path:attachmentsFilteredList){
				if(attachmentsFilteredList.indexOf(path)==0){
					this.teFicSin1 = convertFileToBase64(path);
					this.uri1=Uri.fromFile(new File(path));
				}else if(attachmentsFilteredList.indexOf(path)==1){
					this.teFicSin2 = convertFileToBase64(path);
					this.uri2=Uri.fromFile(new File(path));
				}else if(attachmentsFilteredList.indexOf(path)==2){
					this.teFicSin3 = convertFileToBase64(path);
					this.uri3=Uri.fromFile(new File(path));
				}else if(attachmentsFilteredList.indexOf(path)==3){
					this.teFicSin4 = convertFileToBase64(path);
					this.uri4=Uri.fromFile(new File(path));
				}else if(attachmentsFilteredList.indexOf(path)==4){
					this.teFicSin5 = convertFileToBase64(path);
					this.uri5=Uri.fromFile(new File(path));
				}
			}
		}
	}


	public String getCdTyDoc() {
		return cdTyDoc;
	}

	/**
	 * serializeNulls keeps empty slots in the output as explicit nulls. The map wraps the body so
	 * the tree has the single top-level key "document", holding teFicSin1 through teFicSin5, lnFic
	 * and cdTyDoc.
	 */
	public JsonElement getDocumentJsonElement(){
		Gson gson = new GsonBuilder().serializeNulls().excludeFieldsWithoutExposeAnnotation().create();
		Map<String,Object> map = new HashMap<>();
		map.put("document", this);
		return gson.toJsonTree(map);
	}

	public String getExt1() {
		return ext1;
	}

	public String getExt2() {
		return ext2;
	}

	public String getExt3() {
		return ext3;
	}

	public String getExt4() {
		return ext4;
	}

	public String getExt5() {
		return ext5;
	}

	public String getLnFic() {
		return lnFic;
	}

	public String getTeFicSin1() {
		return teFicSin1;
	}

	public String getTeFicSin2() {
		return teFicSin2;
	}

	public String getTeFicSin3() {
		return teFicSin3;
	}

	public String getTeFicSin4() {
		return teFicSin4;
	}

	public String getTeFicSin5() {
		return teFicSin5;
	}

	public Uri getUri1() {
		return uri1;
	}

	public Uri getUri2() {
		return uri2;
	}

	public Uri getUri3() {
		return uri3;
	}

	public Uri getUri4() {
		return uri4;
	}

	public Uri getUri5() {
		return uri5;
	}

	public void setCdTyDoc(String cdTyDoc) {
		this.cdTyDoc = cdTyDoc;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public void setExt3(String ext3) {
		this.ext3 = ext3;
	}

	public void setExt4(String ext4) {
		this.ext4 = ext4;
	}

	public void setExt5(String ext5) {
		this.ext5 = ext5;
	}

	public void setLnFic(String lnFic) {
		this.lnFic = lnFic;
	}

	public void setTeFicSin1(String teFicSin1) {
		this.teFicSin1 = teFicSin1;
	}

	public void setTeFicSin2(String teFicSin2) {
		this.teFicSin2 = teFicSin2;
	}

	public void setTeFicSin3(String teFicSin3) {
		this.teFicSin3 = teFicSin3;
	}

	public void setTeFicSin4(String teFicSin4) {
		this.teFicSin4 = teFicSin4;
	}

	public void setTeFicSin5(String teFicSin5) {
		this.teFicSin5 = teFicSin5;
	}

	public void setUri1(Uri uri1) {
		this.uri1 = uri1;
	}

	public void setUri2(Uri uri2) {
		this.uri2 = uri2;
	}

	public void setUri3(Uri uri3) {
		this.uri3 = uri3;
	}

	public void setUri4(Uri uri4) {
		this.uri4 = uri4;
	}

	public void setUri5(Uri uri5) {
		this.uri5 = uri5;
	}
}
