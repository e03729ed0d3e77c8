package app.module.identify.model.result;

import java.io.Serializable;

/**
 * The front side of an ID card as the OCR service read it.
 */
public class IdCardResult implements Serializable {

    /**
     * Each field is null when the service did not read it.
     */
    private String name;
    private String gender;
    private String ethnic;
    /**
     * The birthday is kept as the text the service returned.
     */
    private String birthday;
    private String address;
    /**
     * Kept as text, because the number can end in a letter and must keep its exact digits.
     */
    private String idNumber;
    private int wordsResultNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEthnic() {
        return ethnic;
    }

    public void setEthnic(String ethnic) {
        this.ethnic = ethnic;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    /** How many fields the service recognised. */
    public int getWordsResultNumber() {
        return wordsResultNumber;
    }

    public void setWordsResultNumber(int wordsResultNumber) {
        this.wordsResultNumber = wordsResultNumber;
    }
}
