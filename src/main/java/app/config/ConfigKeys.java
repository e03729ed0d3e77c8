/*
 * Holds shared constants: string keys, shortcut IDs and several groups of integer codes. It also
 * has two mutable boolean flags and five static methods that return fixed values or do nothing.
 * Nothing here reads or combines the constants, so each value matters only where other code
 * compares against it.
 */
package app.config;

/**
 * 配置文件类
 */
public class ConfigKeys {
    
    /**
     * Non-final, so any code can change it at run time; it starts false and every reader in the
     * process sees the one shared value.
     */
    public static boolean IS_ACTIVE = false;
    
    /**
     * Like IS_ACTIVE, a shared mutable static that starts false; nothing in this class assigns it,
     * so its value depends wholly on callers.
     */
    public static boolean IS_INITIALIZED = false;
    
    //KEY
    /** 当前扫描身份证KEY */
    public static final String SCAN_ID_CARD_USE_KEY = "SCAN_ID_CARD_USE";
    
    /** 当前扫描身份证是否是第一次KEY */
    public static final String SCAN_ID_CARD_FIRST_TIME_KEY = "SCAN_ID_CARD_FIRST_TIME";
    
    /** 当前扫描银行卡KEY */
    public static final String SCAN_BANK_CARD_USE_KEY = "SCAN_BANK_CARD_USE";
    
    /** 当前扫描银行卡是否是第一次KEY */
    public static final String SCAN_BANK_CARD_FIRST_TIME_KEY = "SCAN_BANK_CARD_FIRST_TIME";
    
    /**
     * Same value as RESULT_CODE_100, so code that compares plain ints cannot tell a request code
     * from that result code.
     */
    public static final int SCAN_REQUEST_CODE = 100;
    
    /**
     * Equals RESULT_CODE_101 and is one above SCAN_REQUEST_CODE; an int comparison treats it and
     * RESULT_CODE_101 as the same code.
     */
    public static final int SCAN_CODE_101 = 101;
    
    /**
     * Each string value is the exact key used in lookups; changing a value makes any lookup that
     * uses the old string stop matching.
     */
    public static final String QFQ_INDEX_KEY = "QFQ_INDEX";
    
    /**
     * The value is lower case, unlike the upper-case style of most keys here, so any match must
     * use exactly this case.
     */
    public static final String SOURCE_KEY = "source";
    
    /** 快捷方式KEY */
    public static final String SHORTCUT_KEY = "shortcut";
    
    /** 快捷方式ID KEY */
    public static final String SHORTCUT_ID_KEY = "shortcutId";
    
    /** 是否添加Widget KEY */
    public static final String IS_ADDED_WIDGET_KEY = "IS_ADDED_WIDGET";
    
    /**
     * The value is the constant name without a _KEY suffix, while some neighbours keep the suffix
     * in their value.
     */
    public static final String FIRST_SCAN_RARE_THING_KEY = "FIRST_SCAN_RARE_THING";
    
    /** WIDGET KEY */
    public static final String APP_WIDGET_KEY = "appWidget";
    
    /** 复制或者保存KEY */
    public static final String SAVE_OR_COPY_KEY = "SAVE_OR_COPY_KEY";
    
    /** 获取二维码KEY */
    public static final String CREATE_QR_CODE_CONTENT_KEY = "CREATE_QR_CODE_CONTENT_KEY";
    
    /** 获取OCR Token KEY */
    public static final String OCR_TOKEN_KEY = "OCR_TOKEN_KEY";
    
    /**
     * The value keeps the _KEY suffix, as OCR_TOKEN_KEY does, so names and values do not follow
     * one rule; copy the string exactly rather than deriving it.
     */
    public static final String IMG_TOKEN_KEY = "IMG_TOKEN_KEY";
    
    /** 计数物件Token KEY */
    public static final String COUNT_OBJECT_TOKEN_KEY = "COUNT_OBJECT_TOKEN_KEY";
    
    /** 计数物件结果位置列表 KEY */
    public static final String COUNT_OBJECT_RESULT_LOCATION_LIST_KEY = "COUNT_OBJECT_RESULT_LOCATION_LIST";
    
    /** 身份证识别图片 KEY */
    public static final String IDENTIFY_ID_CARD_DATA_KEY = "IDENTIFY_ID_CARD_DATA";
    
    /** 银行卡识别图片 KEY */
    public static final String IDENTIFY_BANK_CARD_DATA_KEY = "IDENTIFY_BANK_CARD_DATA";
    
    /** 识别结果展示页图片 KEY */
    public static final String IDENTIFY_IMG_DATA_KEY = "IDENTIFY_IMG_DATA";
    
    /** 二维码识别结果  KEY */
    public static final String IDENTIFY_QR_CODE_RESULT_DATA_KEY = "IDENTIFY_QR_CODE_RESULT_DATA";
    
    /** 识别动物展示页图片 KEY */
    public static final String IDENTIFY_ANIMAL_DATA_KEY = "IDENTIFY_ANIMAL_DATA";
    
    /** 识别植物展示页图片 KEY */
    public static final String IDENTIFY_PLANT_DATA_KEY = "IDENTIFY_PLANT_DATA";
    
    /** 识别水果展示页图片 KEY */
    public static final String IDENTIFY_FRUIT_DATA_KEY = "IDENTIFY_FRUIT_DATA";
    
    /** 识别车展示页图片 KEY */
    public static final String IDENTIFY_CAR_DATA_KEY = "IDENTIFY_CAR_DATA";
    
    /** 识别文字展示页图片 KEY */
    public static final String IDENTIFY_WORD_DATA_KEY = "IDENTIFY_WORD_DATA";
    
    /** 审核上传图片 KEY */
    public static final String AUDIT_IDENTIFY_IMG_DATA_KEY = "AUDIT_IDENTIFY_IMG_DATA";
    
    /** 计数物件结果展示页图片 KEY */
    public static final String COUNT_OBJECT_HISTORY_DETAIL_DATA_KEY = "COUNT_OBJECT_HISTORY_DETAIL_DATA";
    
    /** 记录识别页传递图片 KEY */
    public static final String HISTORY_DETAIL_DATA_KEY = "HISTORY_DETAIL_DATA";
    
    /** 记录识别图片的类型 KEY */
    public static final String IDENTIFY_TYPE_KEY = "IDENTIFY_TYPE";
    
    /** 是否第一次使用形体测量 KEY */
    public static final String BODY_HEIGHT_KEY = "BODY_HEIGHT_KEY";
    
    /** 是否第一次使用识别 DEMO KEY */
    public static final String IDENTIFY_PLANT_GUIDE_KEY = "IDENTIFY_PLANT_GUIDE_KEY";
    
    /** 是否第一次使用动物识别 DEMO KEY */
    public static final String IDENTIFY_ANIMAL_GUIDE_KEY = "IDENTIFY_ANIMAL_GUIDE_KEY";
    
    /** 是否第一次使用识别字 DEMO KEY */
    public static final String IDENTIFY_WORD_GUIDE_KEY = "IDENTIFY_WORD_GUIDE_KEY";
    
    /** 是否第一次使用名车识别 DEMO KEY */
    public static final String IDENTIFY_CAR_GUIDE_KEY = "IDENTIFY_CAR_GUIDE_KEY";
    
    /** 是否第一次使用识果识别 DEMO KEY */
    public static final String IDENTIFY_FRUIT_GUIDE_KEY = "IDENTIFY_FRUIT_GUIDE_KEY";
    
    /** 是否第一次使用钢筋 DEMO KEY */
    public static final String COUNT_REINFORCED_GUIDE_KEY = "COUNT_REINFORCED_GUIDE_KEY";
    
    /** 是否第一次使用竹签 DEMO KEY */
    public static final String COUNT_BAMBOO_STICK_GUIDE_KEY = "COUNT_BAMBOO_STICK_GUIDE_KEY";
    
    /** 是否第一次使用钢管 DEMO KEY */
    public static final String COUNT_STEEL_PIPE_GUIDE_KEY = "COUNT_STEEL_PIPE_GUIDE_KEY";
    
    //Mode
    public static final int MODE_1 = 1;
    
    /**
     * The MODE values skip numbers (no 7, 9, 10, 13), so they are not a dense range and cannot
     * serve as array indices without gaps.
     */
    public static final int MODE_2 = 2;
    
    public static final int MODE_3 = 3;
    
    /**
     * Same value as MODE_3; both are compile-time constants, so a single switch cannot use them as
     * separate case labels, and an int comparison cannot tell them apart.
     */
    public static final int MODE_3_B = 3;
    
    public static final int MODE_4 = 4;
    
    public static final int MODE_5 = 5;
    
    public static final int MODE_6 = 6;
    
    public static final int MODE_8 = 8;
    
    public static final int MODE_11 = 11;
    
    public static final int MODE_12 = 12;
    
    public static final int MODE_14 = 14;
    
    public static final int MODE_20 = 20;
    
    //Flag
    public static final int FLAG_1 = 1;
    
    /**
     * If combined with bitwise OR, FLAG_6 (binary 110) equals FLAG_2 | FLAG_4, so a mask test
     * cannot tell FLAG_6 from both of those being set.
     */
    public static final int FLAG_2 = 2;
    
    public static final int FLAG_4 = 4;
    
    public static final int FLAG_6 = 6;
    
    //Level
    public static final int LEVEL_1 = 1;
    
    public static final int LEVEL_2 = 2;
    
    /**
     * Same value as LEVEL_2, with the same switch and comparison limits as MODE_3_B.
     */
    public static final int LEVEL_2_B = 2;
    
    public static final int LEVEL_3 = 3;
    
    public static final int LEVEL_5 = 5;
    
    public static final int LEVEL_6 = 6;
    
    public static final int LEVEL_7 = 7;
    
    public static final int LEVEL_8 = 8;
    
    //State
    public static final int STATE_1 = 1;
    
    public static final int STATE_2 = 2;
    
    public static final int STATE_3 = 3;
    
    //Type
    public static final int TYPE_1 = 1;
    
    public static final int TYPE_2 = 2;
    
    public static final int TYPE_3 = 3;
    
    //Order
    public static final int ORDER_1 = 1;
    
    /**
     * Same value as ORDER_1; the two names cannot be told apart at run time.
     */
    public static final int ORDER_1_B = 1;
    
    public static final int ORDER_2 = 2;
    
    public static final int ORDER_4 = 4;
    
    //Count
    public static final int COUNT_1 = 1;
    
    /**
     * Each COUNT name carries its own value, for example COUNT_10 is 10.
     */
    public static final int COUNT_2 = 2;
    
    public static final int COUNT_3 = 3;
    
    public static final int COUNT_4 = 4;
    
    public static final int COUNT_5 = 5;
    
    public static final int COUNT_10 = 10;
    
    //Result Code
    
    public static final int RESULT_CODE_9010 = 9010;
    
    /**
     * The RESULT_CODE values are not in numeric order and overlap other groups: RESULT_CODE_101
     * equals SCAN_CODE_101, and RESULT_CODE_100 equals SCAN_REQUEST_CODE.
     */
    public static final int RESULT_CODE_9011 = 9011;
    
    public static final int RESULT_CODE_9020 = 9020;
    
    public static final int RESULT_CODE_9021 = 9021;
    
    public static final int RESULT_CODE_9001 = 9001;
    
    public static final int RESULT_CODE_9000 = 9000;
    
    public static final int RESULT_CODE_101 = 101;
    
    public static final int RESULT_CODE_102 = 102;
    
    public static final int RESULT_CODE_99 = 99;
    
    public static final int RESULT_CODE_700 = 700;
    
    public static final int RESULT_CODE_701 = 701;
    
    public static final int RESULT_CODE_702 = 702;
    
    public static final int RESULT_CODE_60 = 60;
    
    public static final int RESULT_CODE_40 = 40;
    
    public static final int RESULT_CODE_30 = 30;
    
    public static final int RESULT_CODE_30001 = 30001;
    
    public static final int RESULT_CODE_50 = 50;
    
    public static final int RESULT_CODE_800 = 800;
    
    public static final int RESULT_CODE_6000 = 6000;
    
    public static final int RESULT_CODE_5000 = 5000;
    
    public static final int RESULT_CODE_4000 = 4000;
    
    public static final int RESULT_CODE_4001 = 4001;
    
    public static final int RESULT_CODE_2000 = 2000;
    
    public static final int RESULT_CODE_3000 = 3000;
    
    public static final int RESULT_CODE_3001 = 3001;
    
    /**
     * ALT_RESULT_CODE_2000, 3000 and 3001 hold the same values as RESULT_CODE_2000, 3000 and 3001,
     * so a code compared with == matches both names.
     */
    public static final int ALT_RESULT_CODE_2000 = 2000;
    
    public static final int ALT_RESULT_CODE_3000 = 3000;
    
    public static final int ALT_RESULT_CODE_3001 = 3001;
    
    public static final int RESULT_CODE_100 = 100;
    
    public static final int RESULT_CODE_106 = 106;
    
    public static final int RESULT_CODE_2001 = 2001;
    
    public static final int RESULT_CODE_7001 = 7001;
    
    public static final int RESULT_CODE_7002 = 7002;
    
    public static final int RESULT_CODE_1201 = 1201;
    
    public static final int RESULT_CODE_1202 = 1202;
    
    public static final int RESULT_CODE_1203 = 1203;
    
    public static final int RESULT_CODE_1204 = 1204;
    
    //Size
    public static final int SIZE_15 = 15;
    
    /**
     * The SIZE values are listed from largest to smallest, 15 down to 1, and each name carries its
     * own value.
     */
    public static final int SIZE_13 = 13;
    
    public static final int SIZE_10 = 10;
    
    public static final int SIZE_9 = 9;
    
    public static final int SIZE_7 = 7;
    
    public static final int SIZE_5 = 5;
    
    public static final int SIZE_2 = 2;
    
    public static final int SIZE_1 = 1;
    
    //Shortcut Key
    /** 普通测量快捷方式ID */
    public static final String MEASURE_PINNED_SHORTCUT_ID_KEY = "MEASURE_PINNED_SHORTCUT_ID";
    
    /** 温度测量快捷方式ID */
    public static final String TEMPERATURE_MEASURE_PINNED_SHORTCUT_ID_KEY =
            "TEMPERATURE_MEASURE_PINNED_SHORTCUT_ID";
    
    /** 计数物件快捷方式ID */
    public static final String COUNT_PINNED_SHORTCUT_ID_KEY = "COUNT_PINNED_SHORTCUT_ID";
    
    /** 普通测量动态快捷方式ID */
    public static final String MEASURE_DYNAMIC_SHORTCUT_ID_KEY =
            "MEASURE_DYNAMIC_SHORTCUT_ID";
    
    /** 温度测量动态快捷方式ID */
    public static final String TEMPERATURE_MEASURE_DYNAMIC_SHORTCUT_ID_KEY =
            "TEMPERATURE_MEASURE_DYNAMIC_SHORTCUT_ID";
    
    /** 计数物件动态快捷方式ID */
    public static final String COUNT_DYNAMIC_SHORTCUT_ID_KEY =
            "COUNT_DYNAMIC_SHORTCUT_ID";
    
    /**
     * Returns false on every call and does not consult IS_ACTIVE or IS_INITIALIZED.
     */
    public static boolean isEnabled() {
        return false;
    }
    
    /**
     * Ignores all three arguments and returns the same float on every call, so the result never
     * varies with its input.
     */
    public static float computeRatio(float value, double factor, int count) {
        return 0.7334778F;
    }
    
    /**
     * The body is empty: the argument is ignored and no flag, including IS_ACTIVE, changes.
     */
    public static void applyFlag(boolean flag) {
    }
    
    /**
     * Returns the same string literal on every call.
     */
    public static String getTag() {
        return "omyqaaxkyq";
    }
    
    /**
     * The body is empty: both arguments are ignored and no state changes.
     */
    public static void update(int value, double amount) {
    }
    
}
