package ad.risk;

import app.util5.AppUtils2;

/** A device is risky for ads when it runs a development preview build. */
public class AdRiskController implements AppConfig {
    /**
     * Only the development-preview check decides; nothing else marks a device risky.
     */
    @Override
    public boolean isRisky() {
        return AppUtils2.isDevelopmentPreview();
    }
}
