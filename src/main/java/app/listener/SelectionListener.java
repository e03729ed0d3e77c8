/*
 * Listener for the outcome of choosing a Product: selection, cancel, error or reset.
 */
package app.listener;

import app.product.Product;

public interface SelectionListener {
    void onProductSelected(Product product);

    void onCancel();

    void onError(String msg);

    void onReset();
}
