package ocr.ui.adapter;

/**
 * The tool buttons of the OCR pages (ToolAdapter).
 */
public class ToolConfig {

    /** One button: its type code (what a click does), name and icon. */
    public static class ToolItem {
        /**
         * Zero until setType is called.
         */
        private int type;
        private String name;
        private int iconRes;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns iconRes, the value setIconRes sets, though the names differ.
         */
        public int getIconResId() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }
    }
}
