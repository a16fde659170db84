package fr.fenmeria.welmevio.model.assercar;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Error returned by the garage search instead of garages (e.g. unknown postal code).
 */
@Root(name = "Erreur", strict = false)
public class Erreur implements Serializable {

    @Element(name = "MSG", required = false)
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(final String msg) {
        this.msg = msg;
    }
}
