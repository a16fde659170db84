/*
 * Holds two strings, two DocType lists and one boolean. Only the two strings and tyDocUpload have
 * setters, so the other two fields change only through reflective field access such as Gson's.
 */
package fr.fenmeria.welmevio.model.ws;

import java.util.List;

public class Universe {

	private String lnNomUnv;
	private String nbSinUnv;
	private List<DocType> tyDocUpload;
	private List<DocType> tyDocUploadSinPJ;
	/**
	 * A primitive boolean, so it reads false whenever it was never assigned.
	 */
	private boolean inOuvFctUplExe;

	public String getLnNomUnv() {
		return lnNomUnv;
	}

	public String getNbSinUnv() {
		return nbSinUnv;
	}

	public List<DocType> getTyDocUpload() {
		return tyDocUpload;
	}

	public List<DocType> getTyDocUploadSinPj() {
		return tyDocUploadSinPJ;
	}

	public boolean isInOuvFctUplExe() {
		return inOuvFctUplExe;
	}

	public void setLnNomUnv(String lnNomUnv) {
		this.lnNomUnv = lnNomUnv;
	}

	public void setNbSinUnv(String nbSinUnv) {
		this.nbSinUnv = nbSinUnv;
	}

	public void setTyDocUpload(List<DocType> tyDocUpload) {
		this.tyDocUpload = tyDocUpload;
	}

}
