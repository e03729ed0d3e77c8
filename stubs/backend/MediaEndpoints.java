package backend;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * The back-end stand-in's endpoints for the jobs of the part "media".
 *
 * The app server's Baidu/GetAccessToken hands out OCR access tokens (envelope
 * {"status":0,"model":{...}}). The Baidu OCR stand-ins (general_basic, idcard, bankcard) accept
 * only tokens handed out here and read the picture they are sent: the text they "see" is what the
 * QR codes printed in the picture say (zxing), one line of text per line of a code, since no
 * optical character recognition can be had here. ID and bank cards are read from "label:value"
 * lines. Answers and errors take Baidu's own form (words_result..., error_code/error_msg).
 */
final class MediaEndpoints {

    /** Access tokens handed out, with their type (1 OCR, 2 image, 3 count). */
    static final Map<String, Integer> TOKENS = new ConcurrentHashMap<>();

    private MediaEndpoints() {
    }

    static void install(BackendServer server) {
        server.add("Baidu/GetAccessToken", MediaEndpoints::accessToken);
        server.add("ocr/v1/general_basic", MediaEndpoints::generalBasic);
        server.add("ocr/v1/idcard", MediaEndpoints::idCard);
        server.add("ocr/v1/bankcard", MediaEndpoints::bankCard);
    }

    /** True when the token was handed out by this server. */
    static boolean isIssued(String token) {
        return token != null && TOKENS.containsKey(token);
    }

    private static String accessToken(BackendServer.Request request) throws Exception {
        String type = jsonOrForm(request, "type");
        int tokenType;
        try {
            tokenType = Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return new JSONObject().put("status", 1).put("msg", "bad type").toString();
        }
        String token = "24." + UUID.randomUUID().toString().replace("-", "") + "." + tokenType;
        TOKENS.put(token, tokenType);
        JSONObject model = new JSONObject().put("access_token", token).put("expires_in", 2592000);
        return new JSONObject().put("status", 0).put("model", model).toString();
    }

    private static String generalBasic(BackendServer.Request request) throws Exception {
        String refused = refuse(request);
        if (refused != null) {
            return refused;
        }
        List<String> lines = readLines(request);
        if (lines == null) {
            return error(216201, "image format error");
        }
        JSONArray words = new JSONArray();
        for (String line : lines) {
            words.put(new JSONObject().put("words", line));
        }
        return new JSONObject().put("log_id", System.nanoTime()).put("words_result_num", lines.size())
                .put("words_result", words).toString();
    }

    private static String idCard(BackendServer.Request request) throws Exception {
        String refused = refuse(request);
        if (refused != null) {
            return refused;
        }
        String side = request.param("id_card_side");
        if (!"front".equals(side) && !"back".equals(side)) {
            return error(216100, "invalid param id_card_side");
        }
        List<String> lines = readLines(request);
        if (lines == null) {
            return error(216201, "image format error");
        }
        JSONObject words = new JSONObject();
        for (Map.Entry<String, String> field : fields(lines).entrySet()) {
            words.put(field.getKey(), new JSONObject().put("words", field.getValue()));
        }
        return new JSONObject().put("log_id", System.nanoTime()).put("words_result_num", words.length())
                .put("image_status", words.length() > 0 ? "normal" : "non_idcard")
                .put("words_result", words).toString();
    }

    private static String bankCard(BackendServer.Request request) throws Exception {
        String refused = refuse(request);
        if (refused != null) {
            return refused;
        }
        List<String> lines = readLines(request);
        if (lines == null) {
            return error(216201, "image format error");
        }
        Map<String, String> fields = fields(lines);
        if (!fields.containsKey("bank_card_number")) {
            return error(216202, "no bank card found");
        }
        JSONObject card = new JSONObject()
                .put("bank_card_number", fields.get("bank_card_number"))
                .put("valid_date", fields.getOrDefault("valid_date", ""))
                .put("bank_card_type", cardType(fields.get("bank_card_type")))
                .put("bank_name", fields.getOrDefault("bank_name", ""))
                .put("holder_name", fields.getOrDefault("holder_name", ""));
        return new JSONObject().put("log_id", System.nanoTime()).put("result", card).toString();
    }

    private static int cardType(String value) {
        if (value == null) {
            return 0;
        }
        switch (value.trim().toLowerCase()) {
            case "1":
            case "debit":
                return 1;
            case "2":
            case "credit":
                return 2;
            default:
                return 0;
        }
    }

    /** Baidu's answer to a missing or unknown token, or null when the token is good. */
    private static String refuse(BackendServer.Request request) throws Exception {
        String token = request.query.get("access_token");
        if (!isIssued(token)) {
            return error(110, "Access token invalid or no longer valid");
        }
        return null;
    }

    private static String error(int code, String message) throws Exception {
        return new JSONObject().put("error_code", code).put("error_msg", message).put("log_id", System.nanoTime()).toString();
    }

    /** The text lines the picture's QR codes hold, top to bottom; null when no picture came. */
    private static List<String> readLines(BackendServer.Request request) throws Exception {
        String image = request.param("image");
        if (image == null || image.isEmpty()) {
            return null;
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            return null;
        }
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(bytes));
        if (picture == null) {
            return null;
        }
        int w = picture.getWidth();
        int h = picture.getHeight();
        int[] pixels = picture.getRGB(0, 0, w, h, null, 0, w);
        LuminanceSource source = new RGBLuminanceSource(w, h, pixels);
        List<String> lines = new ArrayList<>();
        Result[] codes;
        try {
            codes = new QRCodeMultiReader().decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return lines;
        }
        java.util.Arrays.sort(codes, (a, b) -> Float.compare(top(a), top(b)));
        for (Result code : codes) {
            for (String line : code.getText().split("\\r?\\n")) {
                if (!line.trim().isEmpty()) {
                    lines.add(line.trim());
                }
            }
        }
        return lines;
    }

    private static float top(Result result) {
        float top = Float.MAX_VALUE;
        if (result.getResultPoints() != null) {
            for (com.google.zxing.ResultPoint p : result.getResultPoints()) {
                top = Math.min(top, p.getY());
            }
        }
        return top;
    }

    /** "label:value" lines (full-width colons too), in order. */
    private static Map<String, String> fields(List<String> lines) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String line : lines) {
            int colon = line.indexOf(':');
            int wide = line.indexOf('：');
            int at = colon < 0 ? wide : (wide < 0 ? colon : Math.min(colon, wide));
            if (at > 0) {
                fields.put(line.substring(0, at).trim(), line.substring(at + 1).trim());
            }
        }
        return fields;
    }

    /** A field of a form body, else of a JSON body. */
    private static String jsonOrForm(BackendServer.Request request, String name) {
        String value = request.param(name);
        if (value != null) {
            return value;
        }
        try {
            return new JSONObject(request.body).opt(name) == null ? null : String.valueOf(new JSONObject(request.body).opt(name));
        } catch (Exception e) {
            return null;
        }
    }

    static Set<String> tokens() {
        return TOKENS.keySet();
    }
}
