package com.hz.aoe.net;

import android.text.TextUtils;

import com.hz.aoe.App;
import com.hz.aoe.controller.AppController;
import com.hz.aoe.net.Request.BaseRequest;
import com.hz.aoe.utils.MD5Util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns a request into the signed parameter map every call sends: the request's fields as strings
 * (null fields left out), plus Token, LanguageId and DeviceId, plus Sign, the MD5 of the sorted
 * "name=value" pairs joined with '&' and followed by "&key=" and the app key. Before Config there
 * is no app key, and no Sign is added.
 */
public class Encrypt {

    public static HashMap<String, String> MapEncrypt(BaseRequest request) {
        // TreeMap keeps the names in case-sensitive String order, uppercase before lowercase, and
        // Sign is computed over that order.
        TreeMap<String, String> params = new TreeMap<>();
        // This walks up the superclasses, so TeamListRequest also sends PageRequest's fields.
        for (Class<?> c = request.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static and synthetic fields are not request parameters.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(request);
                    // Primitives are never null, so an unset int goes as "0". Only unset reference
                    // fields are left out.
                    if (value != null) {
                        // The field name is the parameter name, so renaming a field renames what
                        // the server receives.
                        params.put(field.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        AppController controller = App.getAppController();
        String token = controller.getToken();
        if (!TextUtils.isEmpty(token)) {
            params.put("Token", token);
        }
        // LanguageId always goes out, even without a token.
        params.put("LanguageId", String.valueOf(controller.getLanguageId()));
        if (App.deviceID != null) {
            params.put("DeviceId", App.deviceID);
        }
        String appKey = controller.getAppKey();
        if (!TextUtils.isEmpty(appKey)) {
            // Token, LanguageId and DeviceId are already in the map, so Sign covers them. Sign
            // does not cover itself.
            params.put("Sign", sign(params, appKey));
        }
        // Copied into a HashMap, whose order no longer matters once Sign is made.
        return new HashMap<>(params);
    }

    /**
     * The same map as MapEncrypt, each value as a plain text form part (for multipart uploads).
     */
    public static Map<String, RequestBody> MapEncrypt2(BaseRequest request) {
        Map<String, RequestBody> parts = new HashMap<>();
        for (Map.Entry<String, String> entry : MapEncrypt(request).entrySet()) {
            parts.put(entry.getKey(), RequestBody.create(MediaType.parse("text/plain"), entry.getValue()));
        }
        return parts;
    }

    /**
     * Values are joined as they are, not URL-encoded. For example, {A=1, b=x} with key K gives
     * "A=1&b=x&key=K", and that string is hashed.
     */
    private static String sign(TreeMap<String, String> sorted, String appKey) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("key=").append(appKey);
        return MD5Util.hash(sb.toString());
    }
}
