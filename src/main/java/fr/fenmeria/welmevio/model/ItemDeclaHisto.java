/*
 * Holds one history row with an int contract number, a date and info as strings, and an int
 * colour, all given to the constructor. Unlike the list-row classes, it implements no item-type
 * interface and has no getItemType.
 */
package fr.fenmeria.welmevio.model;

public class ItemDeclaHisto {

    private int contractNumber;
    /**
     * Date kept as text, never parsed here.
     */
    private String contractDate;
    private String contractInfo;
    private int color;

    public ItemDeclaHisto(int contractNumber, String contractDate, String contractInfo, int color) {
        this.contractNumber = contractNumber;
        this.contractDate = contractDate;
        this.contractInfo = contractInfo;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public String getContractDate() {
        return contractDate;
    }

    public String getContractInfo() {
        return contractInfo;
    }

    public int getContractNumber() {
        return contractNumber;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setContractDate(String contractDate) {
        this.contractDate = contractDate;
    }

    public void setContractInfo(String contractInfo) {
        this.contractInfo = contractInfo;
    }

    public void setContractNumber(int contractNumber) {
        this.contractNumber = contractNumber;
    }
}
