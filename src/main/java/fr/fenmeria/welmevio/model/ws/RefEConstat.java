/*
 * Plain holder for six string values, each read and written through its own getter and setter with
 * no parsing, defaults or checks. Every field stays null until its setter runs.
 */
package fr.fenmeria.welmevio.model.ws;

public class RefEConstat {
	private String noVrsItfEntr;
	private String noVrsItfSor;
	private String noVrsMinOs;
	private String noVrsMinTel;
	private String uriApl;
	private String urlApl;
		
	public String getNoVrsItfEntr() {
		return noVrsItfEntr;
	}
	public String getNoVrsItfSor() {
		return noVrsItfSor;
	}
	public String getNoVrsMinOs() {
		return noVrsMinOs;
	}
	public String getNoVrsMinTel() {
		return noVrsMinTel;
	}
	public String getUriApl() {
		return uriApl;
	}
	public String getUrlApl() {
		return urlApl;
	}
	public void setNoVrsItfEntr(String noVrsItfEntr) {
		this.noVrsItfEntr = noVrsItfEntr;
	}
	public void setNoVrsItfSor(String noVrsItfSor) {
		this.noVrsItfSor = noVrsItfSor;
	}
	public void setNoVrsMinOs(String noVrsMinOs) {
		this.noVrsMinOs = noVrsMinOs;
	}
	public void setNoVrsMinTel(String noVrsMinTel) {
		this.noVrsMinTel = noVrsMinTel;
	}
	public void setUriApl(String uriApl) {
		this.uriApl = uriApl;
	}
	public void setUrlApl(String urlApl) {
		this.urlApl = urlApl;
	}
}
