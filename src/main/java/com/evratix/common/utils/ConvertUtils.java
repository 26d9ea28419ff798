/*
 * Static helpers that turn raw values into display or transport forms. They convert dp to pixels
 * and yuan to fen, tidy and shorten numbers with 万 and 亿, measure text by code points, hash and
 * escape strings, and draw drawables onto white bitmaps. They also read Retrofit error bodies and
 * pick the message to show from them, and deep-copy objects. Every method is independent and keeps
 * no state. Most return a fallback ("", 0, null or the input) instead of throwing on bad input.
 */
package com.evratix.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Conversions between units, numbers, texts, drawables and bitmaps.
 */
public class ConvertUtils {

    /**
     * Thresholds and divisors for numberConvert: 万 is 10^4 and 亿 is 10^8.
     */
    private static final int TEN_THOUSAND = 10000;
    private static final int HUNDRED_MILLION = 100000000;

    private ConvertUtils() {
    }

    /**
     * dp to pixels with the display density of the context (the system's when it is null),
     * rounded to the nearest pixel; negative values stay negative.
     */
    public static int dp2px(Context context, float dpValue) {
        // A null context falls back to the system's resources. Math.round rounds halves up: at
        // density 2.75, 10 dp is 27.5, which gives 28, while -10 dp is -27.5, which gives -27.
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return Math.round(dpValue * resources.getDisplayMetrics().density);
    }

    /**
     * Price in yuan to fen (1 yuan = 100 fen), rounded half up: 12.34 gives 1234.
     */
    public static int yuan2fen(float yuan) {
        // Float.toString gives the short decimal ("12.34") rather than the float's exact binary
        // value (12.340000152...), so rounding sees what was typed. For example, 12.345 becomes
        // 1234.5 and rounds to 1235.
        return new BigDecimal(Float.toString(yuan)).movePointRight(2)
                .setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /**
     * Price in fen to yuan: 1234 gives 12.34.
     */
    public static double fen2yuan(long fen) {
        // The division is exact in BigDecimal before the single conversion to double; -5 gives
        // -0.05.
        return BigDecimal.valueOf(fen).movePointLeft(2).doubleValue();
    }

    /**
     * An amount typed in yuan; 0 when it is empty or not a number (a lone decimal point, say).
     */
    public static double parseAmount(String amount) {
        try {
            // parseDouble also takes surrounding spaces, "1e3", "NaN" and "Infinity". "" and "."
            // fall into the catch. A null amount makes parseDouble throw NullPointerException,
            // which this catch doesn't handle.
            return Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A number written without useless zeros: "12.50" gives "12.5", "30.0" gives "30". Text that
     * is not a number comes back unchanged.
     */
    public static String getPrettyNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        try {
            // Trimmed first, so " 12.50 " gives "12.5". stripTrailingZeros can leave an exponent,
            // as with 30.0 turning into 3E+1, which toPlainString writes back as "30".
            BigDecimal value = new BigDecimal(number.trim()).stripTrailingZeros();
            // Zero is answered apart, so "0.00", "-0" and "0E+3" all give "0".
            if (value.signum() == 0) {
                return "0";
            }
            return value.toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * A count for display: below 10000 as it is, then in 万 (ten thousands) and 亿 (hundred
     * millions) with one decimal: 12345 gives "1.2万", 30000 gives "3万".
     */
    public static String numberConvert(int number) {
        // Tests the size, so negative counts are shortened the same way: -12345 gives "-1.2万".
        if (Math.abs(number) < TEN_THOUSAND) {
            return String.valueOf(number);
        }
        if (Math.abs(number) < HUNDRED_MILLION) {
            return oneDecimal(number, TEN_THOUSAND) + "万";
        }
        // 123456789 gives "1.2亿", and the largest int, 2147483647, gives "21.4亿".
        return oneDecimal(number, HUNDRED_MILLION) + "亿";
    }

    private static String oneDecimal(int number, int unit) {
        // Rounded down, so 19999 shows as 1.9万 and never as more than there is.
        BigDecimal value = BigDecimal.valueOf(number)
                .divide(BigDecimal.valueOf(unit), 1, RoundingMode.DOWN)
                .stripTrailingZeros();
        // Plain text avoids exponents. For example, 100000 divided by 10000 is 10.0, which strips
        // to 1E+1 and prints as "10". A scale of one digit then DOWN rounding truncates toward
        // zero for negatives as well.
        return value.toPlainString();
    }

    /**
     * Length of a text with every emoji (or any character outside the basic plane) counted as
     * one character; 0 for null.
     */
    public static int stringLenghtDealForEmoji(String text) {
        if (text == null) {
            return 0;
        }
        // "a😀" is 3 chars but 2 code points. Emoji built from several code points, such as flags
        // or joined sequences, count as several.
        return text.codePointCount(0, text.length());
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of a text; "" for null or when MD5 is unavailable.
     */
    public static String getStringMD5(String text) {
        if (text == null) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two lower-case hex digits, high half first. The & 0xf removes
                // sign extension, so byte -1 (0xff) gives "ff". The result is always 32
                // characters.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * Escapes a text so that it can be put between quotes as a parameter of a JavaScript function
     * call: backslashes, both quotes, line breaks, tabs and the line separators JavaScript does
     * not allow in a literal. Null stays null.
     */
    public static String escapeJavaScriptFunctionParameter(String param) {
        if (param == null) {
            return null;
        }
        // The extra 16 leaves room for a few two-character escapes before the builder has to grow.
        StringBuilder sb = new StringBuilder(param.length() + 16);
        // Each character is handled alone, so It's "ok" becomes It\'s \"ok\" and a line break
        // becomes the two characters \n.
        for (int i = 0; i < param.length(); i++) {
            char c = param.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\u2028':
                    sb.append("\\u2028");
                    break;
                case '\u2029':
                    sb.append("\\u2029");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Draws a drawable onto a white background (for sharing, where transparency turns black).
     * When the drawable is null the drawable resource {@code defaultRes} is used instead.
     * Returns null when neither can be had.
     */
    public static Bitmap drawable2BitmapWithWhiteBg(Context context, Drawable drawable, int defaultRes) {
        // The fallback is looked up only when no drawable was given, a context exists and
        // defaultRes is not 0. A missing resource makes ContextCompat throw, which ends here as
        // null.
        if (drawable == null && context != null && defaultRes != 0) {
            try {
                drawable = ContextCompat.getDrawable(context, defaultRes);
            } catch (Resources.NotFoundException e) {
                drawable = null;
            }
        }
        if (drawable == null) {
            return null;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // A bitmap's own pixel size is used instead of the intrinsic size, which Android scales by
        // screen density, so the copy keeps the source resolution.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            width = ((BitmapDrawable) drawable).getBitmap().getWidth();
            height = ((BitmapDrawable) drawable).getBitmap().getHeight();
        }
        // Colour and shape drawables report -1 as their intrinsic size. With empty bounds at
        // density 3, they come out as a 300 × 300 square.
        if (width <= 0 || height <= 0) {
            // A colour or shape without a size: a square of the bounds, or of 100 dp.
            int side = Math.max(drawable.getBounds().width(), drawable.getBounds().height());
            if (side <= 0) {
                side = dp2px(context, 100);
            }
            width = side;
            height = side;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill goes down first, so transparent pixels of the drawable come out white.
        canvas.drawColor(Color.WHITE);
        // The drawable may be shown elsewhere. Its bounds are stretched to the whole bitmap only
        // for this draw and then put back.
        android.graphics.Rect oldBounds = new android.graphics.Rect(drawable.getBounds());
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        drawable.setBounds(oldBounds);
        return bitmap;
    }

    /**
     * Text of a Retrofit response's error body (or of its body when it has no error body); ""
     * when it has neither or it can't be read. The body can be read only once.
     */
    public static String getResponseBodyString(Response<?> response) {
        if (response == null) {
            return "";
        }
        // Retrofit sets errorBody for unsuccessful responses and body for successful ones.
        ResponseBody errorBody = response.errorBody();
        try {
            if (errorBody != null) {
                // string() reads the whole body and closes it, so a second call on the same
                // response cannot read it again.
                return errorBody.string();
            }
            Object body = response.body();
            if (body instanceof ResponseBody) {
                return ((ResponseBody) body).string();
            }
            // A body already converted to another type gives that object's toString().
            return body == null ? "" : String.valueOf(body);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * The message to show for a server error body: the first message under "errors" (field ->
     * list of messages), else "message" (a text or the first of a list), else the body itself.
     */
    public static String praseErrorMessage(String errorBody) {
        if (TextUtils.isEmpty(errorBody)) {
            return errorBody;
        }
        try {
            // Malformed JSON throws a RuntimeException from Gson, which the catch turns into
            // returning the body. A body that parses to an array or a bare value is returned as it
            // is.
            JsonElement root = JsonParser.parseString(errorBody);
            if (!root.isJsonObject()) {
                return errorBody;
            }
            JsonObject object = root.getAsJsonObject();
            JsonElement errors = object.get("errors");
            if (errors != null && errors.isJsonObject()) {
                // Fields are tried in the order Gson's JsonObject keeps, the order of the text.
                // For {"errors":{"email":["is taken"]},"message":"Invalid"} the answer is "is
                // taken". A field whose list is empty moves the search on to the next field.
                for (Map.Entry<String, JsonElement> entry : errors.getAsJsonObject().entrySet()) {
                    String message = firstText(entry.getValue());
                    if (!TextUtils.isEmpty(message)) {
                        return message;
                    }
                }
            }
            // {"message":["A","B"]} gives "A" and {"message":"Bad"} gives "Bad". An empty or
            // missing message falls through to the whole body.
            String message = firstText(object.get("message"));
            if (!TextUtils.isEmpty(message)) {
                return message;
            }
        } catch (RuntimeException e) {
            // Not JSON: the body is the message.
        }
        return errorBody;
    }

    private static String firstText(JsonElement element) {
        // Missing and JSON null both give null, so callers move on.
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            // Numbers and booleans come back as text: 42 gives "42".
            return element.getAsString();
        }
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (JsonElement item : array) {
                // Searches nested arrays depth-first and returns the first non-empty text. Objects
                // inside arrays yield null.
                String text = firstText(item);
                if (!TextUtils.isEmpty(text)) {
                    return text;
                }
            }
        }
        return null;
    }

    /**
     * A deep copy of an object: through Java serialization when it is Serializable, else (or
     * when that fails) through a Parcel when it is Parcelable.
     *
     * @throws IllegalArgumentException when the object can be copied neither way
     */
    @SuppressWarnings("unchecked")
    public static <T> T clone(T source) {
        // A null source is returned as null.
        if (source == null) {
            return null;
        }
        Exception failure = null;
        if (source instanceof Serializable) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(source);
                // Closing flushes the stream, so the byte array holds the whole object before it
                // is read back.
                out.close();
                ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
                // Reads a new object graph. References shared inside the source stay shared in the
                // copy.
                return (T) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                // Failure to serialize, such as a field that is not Serializable, falls through to
                // the Parcel path. The exception is kept as the cause in case that path is absent.
                failure = e;
            }
        }
        if (source instanceof Parcelable) {
            Parcel parcel = Parcel.obtain();
            try {
                // writeParcelable records the class name with the data, so readParcelable can find
                // its CREATOR through the class loader.
                parcel.writeParcelable((Parcelable) source, 0);
                // Rewinds to the start; without it, reading would begin after the written data.
                parcel.setDataPosition(0);
                return (T) parcel.readParcelable(source.getClass().getClassLoader());
            } finally {
                // The Parcel goes back to its pool even when reading throws. Such exceptions
                // propagate unwrapped.
                parcel.recycle();
            }
        }
        // The cause is null when the object was neither Serializable nor Parcelable.
        throw new IllegalArgumentException("Cannot copy " + source.getClass().getName(), failure);
    }
}
