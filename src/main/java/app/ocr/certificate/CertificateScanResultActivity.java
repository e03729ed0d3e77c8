/*
 * Shows the fields recognized from an ID card (type 100) or a bank card (type 101) as a list. The
 * recognized data is taken from KeyValueStore and removed at once, so it is read a single time.
 * Each localized label becomes a CertificateItem paired with the matching field. Rows can be
 * copied to the clipboard. Continue either starts a new scan of the same type or, when no free
 * quota remains, shows a limit dialog.
 */
package app.ocr.certificate;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.ui.base.BaseActivity;
import app.model.recognition.BankCardResult;
import app.module.identify.model.result.IdCardResult;
import app.model3.CertificateItem;
import app.decoration.ListSpacingDecoration;
import app.identify.dialog2.ReachedLimitDialog;
import app.module.identify.ui.identify.adapter.CertificateItemAdapter;
import app.module.identify.R;

import java.util.ArrayList;
import java.util.List;

import app.ai.IdentifyManager;

import app.annotations.BundleTag;

import app.flashlight.KeyValueStore;

import vch.qqf.common.utils.QfqFunctionUtil;

//标识结果页面
public class CertificateScanResultActivity extends BaseActivity {

    /**
     * Created on the first tap that finds no free quota, then reused on later taps.
     */
    private ReachedLimitDialog limitDialog;

    private int certificateType;
    /**
     * Rows for both the adapter and the copy action; stays null when the stored result is missing
     * or has the wrong type.
     */
    private List<CertificateItem> items;
    private IdCardResult idCardData;
    private String[] idCardLabels;

    private BankCardResult bankCardData;
    private String[] bankCardLabels;

    private ImageView backButton;
    private RecyclerView recyclerView;
    private TextView copyButton;
    private TextView continueButton;

    private CertificateItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_certificate_scan_result;
    }

    @Override
    public void onCreated(@Nullable @BundleTag Bundle savedInstanceState) {
        if (getIntent() != null) {
            // Without the extra this is -1, which reaches the final else branch of init and closes
            // the screen.
            certificateType = getIntent().getIntExtra("certificateType", -1);
            bindViews();
            setListeners();
            init();
        } else {
            finish();
        }
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_ffeeeff3);
    }

    private void bindViews() {
        backButton = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.rv_content);
        copyButton = findViewById(R.id.tv_copy);
        continueButton = findViewById(R.id.tv_continue);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListSpacingDecoration(SizeUtils.dp2px(10), 1, false));
        adapter = new CertificateItemAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> goBack());
        QfqFunctionUtil.setClickEvent(copyButton, () -> copyResults());
        QfqFunctionUtil.setClickEvent(continueButton, () -> onContinueClicked());
    }

    private void init() {
        // 100: ID card, 101: bank card
        if (certificateType == 100) {
            // Label order sets row order, and each label is also the switch key below that picks
            // the field.
            idCardLabels = new String[]{
                getResources().getString(R.string.pub_identify_name),
                getResources().getString(R.string.pub_identify_sex),
                getResources().getString(R.string.pub_identify_national),
                getResources().getString(R.string.pub_identify_birth),
                getResources().getString(R.string.pub_identify_address),
                getResources().getString(R.string.pub_identify_id_card_number)
            };

            Object o = KeyValueStore.getInstance().get("IDENTIFY_ID_CARD_DATA");
            // Removing the entry right after reading it makes the data one-shot; if init runs
            // again, the store is empty and items stays null.
            KeyValueStore.getInstance().remove("IDENTIFY_ID_CARD_DATA");
            if (o instanceof IdCardResult) {
                idCardData = (IdCardResult) o;

                items = new ArrayList<>();

                for (String s : idCardLabels) {
                    CertificateItem item = new CertificateItem();
                    item.setDesc(s);

                    // Rows are matched by comparing the resolved resource text with these
                    // literals. A label that differs, for example under another locale, falls to
                    // default and gets null content.
                    switch (s) {
                        case "姓名":
                            item.setContent(idCardData.getName());
                            break;
                        case "性别":
                            item.setContent(idCardData.getGender());
                            break;
                        case "民族":
                            item.setContent(idCardData.getEthnic());
                            break;
                        case "出生":
                            item.setContent(idCardData.getBirthday());
                            break;
                        case "住址":
                            item.setContent(idCardData.getAddress());
                            break;
                        case "公民身份证号码":
                            item.setContent(idCardData.getIdNumber());
                            break;
                        // Keeps the row but leaves its content empty, so the list length always
                        // equals the label count.
                        default:
                            item.setContent(null);
                            break;
                    }
                    items.add(item);

                }
            }
        } else if (certificateType == 101) {
            // Same flow as the ID-card branch: these labels set both the rows and the switch keys.
            bankCardLabels = new String[]{
                getResources().getString(R.string.pub_identify_bank_card_number),
                getResources().getString(R.string.pub_identify_expiry_date),
                getResources().getString(R.string.pub_identify_bank_name),
                getResources().getString(R.string.pub_identify_bank_card_type),
                getResources().getString(R.string.pub_identify_holder_name)
            };
            Object o = KeyValueStore.getInstance().get("IDENTIFY_BANK_CARD_DATA");
            KeyValueStore.getInstance().remove("IDENTIFY_BANK_CARD_DATA");

            if (o instanceof BankCardResult) {
                bankCardData = (BankCardResult) o;

                items = new ArrayList<>();

                for (String s : bankCardLabels) {
                    CertificateItem item = new CertificateItem();
                    item.setDesc(s);

                    switch (s) {

                        case "银行卡卡号":
                            item.setContent(bankCardData.getBankCardNumber());
                            break;
                        case "有效期":
                            item.setContent(bankCardData.getValidDate());
                            break;
                        case "银行名称":
                            item.setContent(bankCardData.getBankName());
                            break;
                        case "持卡人":
                            item.setContent(bankCardData.getHolderHame());
                            break;
                        case "银行卡类型":
                            // Starts as the unknown text and is replaced only for Debit or Credit,
                            // so a null or other type shows the default.
                            String cardType = "未知";
                            BankCardResult.BankCardType type = bankCardData.getBankCardType();
                            if (type == BankCardResult.BankCardType.Debit) {
                                cardType = "借记卡";
                            } else if (type == BankCardResult.BankCardType.Credit) {
                                cardType = "信用卡";
                            }
                            item.setContent(cardType);
                            break;
                        default:
                            item.setContent(null);
                            break;
                    }

                    items.add(item);

                }
            }
        } else {
            // Any type other than 100 or 101 closes the screen. The return skips setItems, since
            // no labels or items were built.
            finish();
            return;
        }

        // Gets null here when the stored object was missing or not the expected result class.
        adapter.setItems(items);
    }

    private void copyResults() {
        // When nothing was loaded, nothing is copied and no toast appears.
        if (items != null) {
            StringBuilder s = new StringBuilder();
            for (CertificateItem item : items) {
                // Each row adds one line ending in a newline, so six ID-card rows produce six
                // lines followed by a trailing newline.
                s.append(item.getData() + "\n");
            }

            ClipboardUtils.copyText(s);
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_copy_success));
        }
    }

    private void goBack() {
        finish();
    }

    private void onContinueClicked() {
        // Quota is checked for the current certificate type. On success this result screen
        // finishes after the new scan starts, so going back skips it.
        if (IdentifyManager.getInstance().hasFreeQuota(certificateType)) {

            Intent scanIntent = new Intent(this, CertificateScanActivity.class);
            scanIntent.putExtra("certificate_type", certificateType);
            startActivity(scanIntent);
            finish();
        } else {
            if (limitDialog == null) {
                limitDialog = new ReachedLimitDialog();
            }
            // isAdded prevents showing the same reused fragment twice on repeated taps, and the
            // isDestroyed check avoids showing it once the fragment manager is torn down.
            if (!getSupportFragmentManager().isDestroyed() && !limitDialog.isAdded()) {
                limitDialog.show(getSupportFragmentManager(), "reachedLimit");
            }
        }

    }
}
