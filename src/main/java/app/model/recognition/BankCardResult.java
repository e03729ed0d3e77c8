package app.model.recognition;

import java.io.Serializable;

/**
 * A bank card as the OCR service read it.
 */
public class BankCardResult implements Serializable {

    /**
     * Debit or Credit when the service tells them apart, otherwise Unknown.
     */
    public enum BankCardType {
        Unknown,
        Debit,
        Credit
    }

    /**
     * Kept as text, so leading zeros and grouping are preserved as read.
     */
    private String bankCardNumber;
    private String validDate;
    private String bankName;
    private String holderName;
    /**
     * Defaults to Unknown, so the type is never null unless a caller sets null.
     */
    private BankCardType bankCardType = BankCardType.Unknown;

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Returns holderName as set by setHolderName; the getter name differs from the setter name.
     */
    public String getHolderHame() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public BankCardType getBankCardType() {
        return bankCardType;
    }

    public void setBankCardType(BankCardType bankCardType) {
        this.bankCardType = bankCardType;
    }
}
