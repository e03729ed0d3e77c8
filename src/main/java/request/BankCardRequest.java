package request;

import org.json.JSONException;
import org.json.JSONObject;

import app.client.base.exception.OcrError;
import app.model.recognition.BankCardResult;
import parser.ResultParser;

/**
 * Reads the OCR service's bank-card answer: the fields under result, bank_card_type being
 * 1 for a debit card and 2 for a credit card (0 unknown).
 */
public class BankCardRequest implements ResultParser<BankCardResult> {

    @Override
    public BankCardResult parse(String json) throws OcrError {
        try {
            JSONObject object = new JSONObject(json);
            // An error_code fails the call even when a result is present too.
            if (object.has("error_code")) {
                throw new OcrError(object.optInt("error_code"), object.optString("error_msg"));
            }
            JSONObject card = object.optJSONObject("result");
            // No result object means no card: null, not an error.
            if (card == null) {
                return null;
            }
            BankCardResult result = new BankCardResult();
            // optString gives "" for a missing field, never null.
            result.setBankCardNumber(card.optString("bank_card_number"));
            result.setValidDate(card.optString("valid_date"));
            result.setBankName(card.optString("bank_name"));
            result.setHolderName(card.optString("holder_name"));
            // A missing type reads as 0; anything but 1 or 2 maps to Unknown.
            int type = card.optInt("bank_card_type");
            result.setBankCardType(type == 1 ? BankCardResult.BankCardType.Debit
                    : type == 2 ? BankCardResult.BankCardType.Credit : BankCardResult.BankCardType.Unknown);
            return result;
        } catch (JSONException e) {
            // Text that isn't JSON becomes OcrError -1 carrying the raw answer.
            throw new OcrError(-1, "bad answer: " + json);
        }
    }
}
