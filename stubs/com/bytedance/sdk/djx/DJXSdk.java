/*
 * Stand-in for the drama SDK, which can't be had here: a small working replacement that answers
 * from the drama catalog data file djx_catalog.json beside it.
 */
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DJXSdk {
    private static volatile IDJXService service;

    private DJXSdk() {
    }

    /** Loads the catalog once; later calls keep it. */
    public static synchronized void init(Context context) {
        if (service == null) {
            service = new CatalogService(readCatalog());
        }
    }

    /** The service; init must have run. */
    public static IDJXService service() {
        if (service == null) {
            throw new IllegalStateException("DJXSdk.init has not run");
        }
        return service;
    }

    private static List<DJXDrama> readCatalog() {
        try (InputStream in = DJXSdk.class.getResourceAsStream("djx_catalog.json")) {
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<DJXDrama> dramas = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                dramas.add(new DJXDrama(item.getLong("id"), item.getString("title"), item.getInt("total")));
            }
            return dramas;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("drama catalog unreadable", e);
        }
    }

    /** Answers on the main thread, as the SDK's callbacks arrive. */
    private static final class CatalogService implements IDJXService {
        private final List<DJXDrama> catalog;
        private final Handler main = new Handler(Looper.getMainLooper());

        CatalogService(List<DJXDrama> catalog) {
            this.catalog = catalog;
        }

        @Override
        public void requestAllDrama(IDJXCallback callback) {
            List<DJXDrama> all = new ArrayList<>(catalog);
            main.post(() -> callback.onSuccess(all, new DJXOthers()));
        }

        @Override
        public void searchDrama(String keyword, IDJXCallback callback) {
            if (keyword == null || keyword.trim().isEmpty()) {
                main.post(() -> callback.onError(new DJXError(DJXError.EMPTY_KEYWORD, "keyword is empty")));
                return;
            }
            String wanted = keyword.trim().toLowerCase(Locale.ROOT);
            List<DJXDrama> found = new ArrayList<>();
            for (DJXDrama drama : catalog) {
                if (drama.title.toLowerCase(Locale.ROOT).contains(wanted)) {
                    found.add(drama);
                }
            }
            main.post(() -> callback.onSuccess(found, new DJXOthers()));
        }
    }
}
