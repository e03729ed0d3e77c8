/*
 * Pairs a payment channel string with a selection flag for a channel choice, using plain
 * accessors.
 */
package app.model.payment;

import java.io.Serializable;

public class PayChannelItem implements Serializable {

    private String payChannel;
    /**
     * No constructor sets this, so it starts false until setSelect is called.
     */
    private boolean isSelect;

    public PayChannelItem() {
    }

    public PayChannelItem(String payChannel) {
        this.payChannel = payChannel;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }
}
