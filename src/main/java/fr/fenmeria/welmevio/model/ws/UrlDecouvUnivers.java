/*
 * Holds three strings. liUrlUnv and urlPstApl have setters, while urlPomTls has only a getter, so
 * it stays null unless set through reflective field access.
 */
package fr.fenmeria.welmevio.model.ws;

public class UrlDecouvUnivers {

	private String liUrlUnv;
	private String urlPomTls;
	private String urlPstApl;

	public String getLiUrlUnv() {
		return liUrlUnv;
	}

	public String getUrlPomTls() {
		return urlPomTls;
	}

	public String getUrlPstApl() {
		return urlPstApl;
	}

	public void setLiUrlUnv(String liUrlUnv) {
		this.liUrlUnv = liUrlUnv;
	}

	public void setUrlPstApl(String urlPstApl) {
		this.urlPstApl = urlPstApl;
	}

}
