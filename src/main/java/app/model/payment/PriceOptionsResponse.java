/*
 * Wraps the list of MemberProduct price options; the list is stored and returned as given, and it
 * stays null until set.
 */
package app.model.payment;

import java.io.Serializable;
import java.util.List;

public class PriceOptionsResponse implements Serializable {
    private List<MemberProduct> options;

    public List<MemberProduct> getOptions() {
        return options;
    }

    public void setOptions(List<MemberProduct> options) {
        this.options = options;
    }
}
