package com.hz.aoe.net;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Multipart helpers for uploads.
 */
public class RetrofitUtil {

    /**
     * The file as one form part under the given field name.
     */
    public static MultipartBody.Part filesToMultipartBodyParts(File file, String name) {
        // The part is sent as generic bytes whatever the file type.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The form's filename is the file's own name; its folders are not sent.
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }
}
