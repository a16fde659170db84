// Stand-in for the Earl feed parser library (com.einmalfel:earl), which no registry serves:
// the <content> of an Atom entry (text or HTML markup as a string).
package com.einmalfel.earl;

public final class AtomContent {
    public final String type;
    public final String value;

    public AtomContent(String type, String value) {
        this.type = type;
        this.value = value;
    }
}
