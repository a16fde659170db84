/*
 * Describes a document held on the server, read from JSON by Gson, with each field bound to its
 * short JSON key. The creation date goes through the JsonSerialiseDeserialiseDateWithHours adapter
 * instead of Gson's default date handling. getFormattedDate turns that date into day/month/year
 * text for display.
 */
package fr.fenmeria.welmevio.model.ws;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import fr.fenmeria.welmevio.model.JsonSerialiseDeserialiseDateWithHours;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DocUpLoaded {

	/**
	 * Marker for a photo count that was not given. The int field defaults to 0, not to this value,
	 * when the key is absent.
	 */
	public static final int NO_NB_PHOTO_SET = -1;

	@Expose
	@SerializedName("idDoc")
	private Long documentId;

	@Expose
	@SerializedName("lnFic")
	private String fileName;

	@Expose
	@SerializedName("daCreaDoc")
	@JsonAdapter(JsonSerialiseDeserialiseDateWithHours.class)
	private Date fileCreationDate;

	@Expose
	@SerializedName("nbPho")
	private int photoNumbers;

	@Expose
	@SerializedName("tyMime")
	private String fileFormat;

    @Expose
    @SerializedName("tyDoc")
    private DocType docType;

    public DocType getDocType() {
        return docType;
    }

    public void setDocType(DocType docType) {
        this.docType = docType;
    }

	public Long getDocumentId() {
		return documentId;
	}

	public Date getFileCreationDate() {
		return fileCreationDate;
	}

	public String getFileFormat() {
		return fileFormat;
	}

	public String getFileName() {
		return fileName;
	}

    /**
     * Builds a new formatter on each call, using the device's default time zone, and prints
     * two-digit day, two-digit month and four-digit year joined by slashes. fileCreationDate must
     * be non-null, since format throws on null.
     */
    public String getFormattedDate(){
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        return sdf.format(fileCreationDate);
    }

	public int getPhotoNumbers() {
		return photoNumbers;
	}

	public void setDocumentId(Long documentId) {
		this.documentId = documentId;
	}

	public void setFileCreationDate(Date fileCreationDate) {
		this.fileCreationDate = fileCreationDate;
	}

	public void setFileFormat(String fileFormat) {
		this.fileFormat = fileFormat;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setPhotoNumbers(int photoNumbers) {
		this.photoNumbers = photoNumbers;
	}

	/**
	 * docType is left out of this output.
	 */
	@Override
	public String toString() {
		return "DocUpLoaded{" +
				"documentId=" + documentId +
				", fileName='" + fileName + '\'' +
				", fileCreationDate=" + fileCreationDate +
				", photoNumbers=" + photoNumbers +
				", fileFormat='" + fileFormat + '\'' +
				'}';
	}
}
