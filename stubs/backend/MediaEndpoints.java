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
 * The back-end stand-in's endpoints for OCR, the app server's SignV3 and the face transform.
 *
 * The Baidu OCR stand-ins (general_basic, idcard, bankcard) accept only the access tokens the app
 * server's Baidu/GetAccessToken handed out (IdentifyEndpoints) and read the picture they are sent: the text they "see" is what the
 * QR codes printed in the picture say (zxing), one line of text per line of a code, since no
 * optical character recognition can be had here. ID and bank cards are read from "label:value"
 * lines. Answers and errors take Baidu's own form (words_result..., error_code/error_msg).
 */
final class MediaEndpoints {

    private MediaEndpoints() {
    }

    static void install(BackendServer server) {
        server.add("ocr/v1/general_basic", MediaEndpoints::generalBasic);
        server.add("ocr/v1/idcard", MediaEndpoints::idCard);
        server.add("ocr/v1/bankcard", MediaEndpoints::bankCard);
        server.add("SignV3", MediaEndpoints::signV3);
        server.add("/", request -> faceTransform(server, request));
        server.add(".jpg", MediaEndpoints::resultImage);
    }

    /** Signatures handed out by SignV3. */
    static final Set<String> SIGNATURES = ConcurrentHashMap.newKeySet();
    /** Face-transform results: id -> JPEG bytes. */
    static final Map<String, byte[]> RESULTS = new ConcurrentHashMap<>();
    private static final byte[] SECRET = UUID.randomUUID().toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);

    private static String sign(String action, String timestamp, String payload) throws Exception {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
        mac.init(new javax.crypto.spec.SecretKeySpec(SECRET, "HmacSHA256"));
        byte[] digest = mac.doFinal((action + "\n" + timestamp + "\n" + payload).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** The app server signs a Tencent Cloud request (TC3 style) for the exact payload it will carry. */
    private static String signV3(BackendServer.Request request) throws Exception {
        String service = jsonOrForm(request, "service");
        String endpoint = jsonOrForm(request, "endpoint");
        String region = jsonOrForm(request, "region");
        String action = jsonOrForm(request, "action");
        String version = jsonOrForm(request, "version");
        String date = jsonOrForm(request, "date");
        String payload = jsonOrForm(request, "requestPayload");
        if (service == null || endpoint == null || action == null || date == null || payload == null) {
            return new JSONObject().put("status", 1).put("msg", "missing field").toString();
        }
        String signature = sign(action, date, payload);
        SIGNATURES.add(signature);
        String authorization = "TC3-HMAC-SHA256 Credential=stand-in/" + date + "/" + service
                + "/tc3_request, SignedHeaders=content-type;host, Signature=" + signature;
        JSONObject model = new JSONObject()
                .put("Authorization", authorization)
                .put("Host", endpoint)
                .put("Content-Type", "application/json; charset=utf-8")
                .put("X-TC-Timestamp", date)
                .put("X-TC-Version", version)
                .put("X-TC-Action", action)
                .put("X-TC-Region", region);
        return new JSONObject().put("status", 0).put("model", model).toString();
    }

    /**
     * Tencent Cloud's face transform (ft.tencentcloudapi.com, reached at the server's root):
     * ChangeAgePic ages the picture (fades its colours toward grey by the age asked), FaceCartoonPic
     * flattens its colours; the signature must be one SignV3 handed out for this very body. The
     * result is kept and its URL answered (RspImgType "url"), or Baidu-style errors in Tencent's
     * Response.Error form.
     */
    private static String faceTransform(BackendServer server, BackendServer.Request request) throws Exception {
        String action = request.headers.get("x-tc-action");
        if (action == null || !"/".equals(request.path)) {
            return null;
        }
        String requestId = UUID.randomUUID().toString();
        String authorization = request.headers.getOrDefault("authorization", "");
        int at = authorization.indexOf("Signature=");
        String signature = at < 0 ? "" : authorization.substring(at + "Signature=".length()).trim();
        String timestamp = request.headers.getOrDefault("x-tc-timestamp", "");
        if (!SIGNATURES.contains(signature) || !signature.equals(sign(action, timestamp, request.body))) {
            return tencentError(requestId, "AuthFailure.SignatureFailure", "The provided credentials could not be validated.");
        }
        JSONObject body = new JSONObject(request.body);
        String image = body.optString("Image", "");
        BufferedImage picture = null;
        if (!image.isEmpty()) {
            try {
                picture = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(image)));
            } catch (IllegalArgumentException e) {
                picture = null;
            }
        }
        if (picture == null) {
            return tencentError(requestId, "FailedOperation.ImageDecodeFailed", "image decode failed");
        }
        BufferedImage result = new BufferedImage(picture.getWidth(), picture.getHeight(), BufferedImage.TYPE_INT_RGB);
        if ("ChangeAgePic".equals(action)) {
            JSONArray ages = body.optJSONArray("AgeInfos");
            if (ages == null || ages.length() == 0 || ages.getJSONObject(0).optInt("Age", -1) < 10) {
                return tencentError(requestId, "InvalidParameterValue.AgeInfos", "invalid age");
            }
            float fade = Math.min(1f, ages.getJSONObject(0).getInt("Age") / 100f);
            for (int y = 0; y < picture.getHeight(); y++) {
                for (int x = 0; x < picture.getWidth(); x++) {
                    int rgb = picture.getRGB(x, y);
                    int r = (rgb >> 16) & 255, g = (rgb >> 8) & 255, b = rgb & 255;
                    int grey = (r * 30 + g * 59 + b * 11) / 100;
                    r = Math.round(r + (grey - r) * fade);
                    g = Math.round(g + (grey - g) * fade);
                    b = Math.round(b + (grey - b) * fade);
                    result.setRGB(x, y, (r << 16) | (g << 8) | b);
                }
            }
        } else if ("FaceCartoonPic".equals(action)) {
            for (int y = 0; y < picture.getHeight(); y++) {
                for (int x = 0; x < picture.getWidth(); x++) {
                    int rgb = picture.getRGB(x, y);
                    int r = ((rgb >> 16) & 255) / 64 * 64 + 32, g = ((rgb >> 8) & 255) / 64 * 64 + 32, b = (rgb & 255) / 64 * 64 + 32;
                    result.setRGB(x, y, (r << 16) | (g << 8) | b);
                }
            }
        } else {
            return tencentError(requestId, "InvalidAction", "unknown action " + action);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        ImageIO.write(result, "jpg", out);
        String id = requestId.replace("-", "");
        RESULTS.put(id, out.toByteArray());
        JSONObject response = new JSONObject().put("RequestId", requestId).put("ResultImage", "")
                .put("ResultUrl", server.url() + "/ft/result/" + id + ".jpg");
        return new JSONObject().put("Response", response).toString();
    }

    private static String tencentError(String requestId, String code, String message) throws Exception {
        JSONObject error = new JSONObject().put("Code", code).put("Message", message);
        return new JSONObject().put("Response", new JSONObject().put("Error", error).put("RequestId", requestId)).toString();
    }

    /** A kept face-transform result: the JPEG, as a "base64:" answer (sent as the file's bytes). */
    private static String resultImage(BackendServer.Request request) {
        String name = request.path.substring(request.path.lastIndexOf('/') + 1);
        byte[] jpeg = RESULTS.get(name.substring(0, name.length() - 4));
        return jpeg == null ? null : "base64:" + Base64.getEncoder().encodeToString(jpeg);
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

    /** Baidu's answer to an unknown or expired token (the app server's, IdentifyEndpoints), or null when good. */
    private static String refuse(BackendServer.Request request) throws Exception {
        int code = IdentifyEndpoints.tokenError(request.query.get("access_token"));
        if (code != 0) {
            return error(code, code == 111 ? "Access token expired" : "Access token invalid or no longer valid");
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

}
