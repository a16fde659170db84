/*
 * Plain holder for six strings and one list, read and written through getters and setters with no
 * logic or checks. The list accessors pass the ArrayList reference straight through. A caller that
 * changes the list returned by getLisbou changes this object, and setLisbou keeps the caller's
 * list rather than a copy.
 */
package fr.fenmeria.welmevio.model.ws;

import java.util.ArrayList;

public class PubStart {

	private String liMsgIfo;

	private String liUriBqe;

	private String liUrlBqe;

	private ArrayList<LisBou> lisBou;

	private String tagMsgIfo;

	private String teMntLga;

	private String teMsgIfo;

	public String getLiMsgIfo() {
		return this.liMsgIfo;
	}

	public String getLiUriBqe() {
		return this.liUriBqe;
	}

	public String getLiUrlBqe() {
		return this.liUrlBqe;
	}

	public ArrayList<LisBou> getLisbou() {
		return this.lisBou;
	}

	public String getTagMsgIfo() {
		return this.tagMsgIfo;
	}

	public String getTeMntLga() {
		return this.teMntLga;
	}

	public String getTeMsgIfo() {
		return this.teMsgIfo;
	}

	public void setLiMsgIfo(String liMsgIfo) {
		this.liMsgIfo = liMsgIfo;
	}

	public void setLiUriBqe(String liUriBqe) {
		this.liUriBqe = liUriBqe;
	}

	public void setLiUrlBqe(String liUrlBqe) {
		this.liUrlBqe = liUrlBqe;
	}

	public void setLisbou(ArrayList<LisBou> lisBou) {
		this.lisBou = lisBou;
	}

	public void setTagMsgIfo(String tagMsgIfo) {
		this.tagMsgIfo = tagMsgIfo;
	}

	public void setTeMntLga(String teMntLga) {
		this.teMntLga = teMntLga;
	}

	public void setTeMsgIfo(String teMsgIfo) {
		this.teMsgIfo = teMsgIfo;
	}
}
