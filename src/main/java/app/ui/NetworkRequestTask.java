/*
 * One Function0 with two jobs, chosen by the kind each constructor sets. Both jobs reuse the same
 * five object and flag fields under different meanings. The stop job cancels the pending
 * StartupTask and may unregister the ThemeChangeObserver. The request job executes an OkHttp call
 * synchronously, maps 401/403 and other failures to ApiException, falls back to ApiClient's cache
 * for retryable GETs, parses the body to a JsonElement, and writes successful GET bodies back to
 * the cache. Checked exceptions leave invoke unchanged through sneakyThrow.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.IOException;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import core.ApiClient;
import core.ApiException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import net.ErrorMessages;

// Two tasks behind one type:
//   kind == 0  stops the theme observer (removes the pending task, unregisters the observer)
//   kind == 1  runs an HTTP call and parses the JSON response
public final class NetworkRequestTask implements Function0<Object> {
    /**
     * 0 selects the stop path; any other value runs the request path.
     */
    public final int kind;
    /**
     * target holds the Handler or the Call. payload holds the StartupTask or the method string.
     * flag is unregister or conditional. source is the Context or the ApiClient, and extra is the
     * observer or the cache key.
     */
    public final Object target;
    public final Object payload;
    public final boolean flag;
    public final Object source;
    public final Object extra;
    /**
     * Stop form. The observer is unregistered only when unregister is true; the handler task is
     * removed either way.
     */
    public NetworkRequestTask(Handler handler, StartupTask task, boolean unregister, Context ctx, ThemeChangeObserver observer) {
        kind = 0;
        target = handler;
        payload = task;
        flag = unregister;
        source = ctx;
        extra = observer;
    }
    /**
     * Request form. method holds the HTTP method and is compared against "GET", and cacheKey
     * names the cache entry.
     */
    public NetworkRequestTask(Call call, boolean conditional, String method, ApiClient client,
                    String cacheKey, CoroutineScope scope) {
        kind = 1;
        target = call;
        flag = conditional;
        payload = method;
        source = client;
        extra = cacheKey;
    }
    @Override public final Object invoke() {
        switch (kind) {
            case 0:
                try {
                    Handler handler = (Handler) target;
                    StartupTask task = (StartupTask) payload;
                    boolean unregister = flag;
                    Context ctx = (Context) source;
                    ThemeChangeObserver observer = (ThemeChangeObserver) extra;
                    // Pending callbacks are removed first, so a sync queued by the observer's
                    // debounce cannot run after stopping.
                    handler.removeCallbacks(task);
                    if (unregister) {
                        try {
                            ctx.getContentResolver().unregisterContentObserver(observer);
                        } catch (Throwable t) {
                            // An unregister error is wrapped in a failure value and dropped, so
                            // stopping still returns Unit.
                            ResultKt.createFailure(t);
                        }
                    }
                    return Unit.INSTANCE;
                } catch (Throwable t) { throw sneakyThrow(t); }
            default:
                try {
                    // Runs on a background thread.
                    Call call = (Call) target;
                    boolean conditional = flag;
                    String method = (String) payload;
                    ApiClient client = (ApiClient) source;
                    String cacheKey = (String) extra;
                    // Blocks until the response arrives. Network IOExceptions leave through
                    // sneakyThrow unchanged.
                    Response response = call.execute();
                    // Set when the body throws, so closeFinally can attach any close error to that
                    // exception instead of hiding it.
                    Throwable failure = null;
                    try {
                        ResponseBody body = response.body();
                        String raw;
                        if (body != null) {
                            raw = body.string();
                        } else {
                            raw = null;
                        }
                        // A missing body is treated as empty text, so later steps never see null.
                        if (raw == null) {
                            raw = "";
                        }

                        // May be null. Each use below checks for that.
                        String serverMessage = ErrorMessages.extract(raw);
                        boolean success;
                        // 401 and 403 always throw, even for a GET with a cache entry. Other codes
                        // are judged by isSuccessful, which means 2xx. Example: 403 with no
                        // message gives "Token rejected (403)."
                        if (response.code() != 401 && response.code() != 403) {
                            success = response.isSuccessful();
                        } else {
                            if (serverMessage == null) {
                                serverMessage = "Token rejected (" + response.code() + ").";
                            }
                            throw new ApiException(serverMessage, response.code());
                        }

                        JsonElement data;
                        if (!success) {
                            // Retryable GET failures fall back to the cached body when there is one.
                            if (conditional && method.equals("GET")
                                    && (response.code() >= 500 || response.code() == 408 || response.code() == 429)) {
                                // Example: a conditional GET answered 503 returns the cached
                                // element if there is one. A 404 never looks at the cache and
                                // throws.
                                JsonElement cached = ApiClient.readCache(client, cacheKey);
                                if (cached != null) {
                                    return cached;
                                }
                            }

                            String errorText;
                            if (serverMessage != null) {
                                // Example: code 500 with message m gives "Server error 500: m".
                                // Without a message it gives just "Server error 500".
                                errorText = "Server error " + response.code() + ": " + serverMessage;
                            } else {
                                errorText = "Server error " + response.code();
                            }
                            throw new ApiException(errorText, response.code());
                        }

                        // A successful blank body yields JsonNull instead of a parse error.
                        if (StringsKt.isBlank(raw)) {
                            data = JsonNull.INSTANCE;
                        } else {
                            try {
                                data = Json.Default.parseToJsonElement(raw);
                            } catch (Exception e) {
                                // The parser's exception is replaced by this fixed message and is
                                // not attached as a cause.
                                throw new IOException("Unexpected response (not JSON)");
                            }
                        }

                        // Successful GET bodies are written to the cache file.
                        if (method.equals("GET")) {
                            try {
                                // Runs only after a successful parse, so the cache holds JSON text
                                // or an empty string. A null cache file skips the write.
                                File cacheFile = client.cacheFile(cacheKey);
                                if (cacheFile != null) {
                                    File parent = cacheFile.getParentFile();
                                    if (parent != null) {
                                        parent.mkdirs();
                                    }
                                    FilesKt.writeText(cacheFile, raw, Charsets.UTF_8);
                                }
                            } catch (Throwable t) {
                                // Cache write failures are dropped; the caller still gets the
                                // parsed data.
                                ResultKt.createFailure(t);
                            }
                        }
                        return data;
                    } catch (Throwable t) {
                        // Any throwable, including the ApiExceptions above, is recorded and
                        // rethrown unchanged.
                        failure = t;
                        throw t;
                    } finally {
                        // Closes the response on every exit. This also covers the early return of
                        // cached data.
                        CloseableKt.closeFinally(response, failure);
                    }
                } catch (Throwable t) { throw sneakyThrow(t); }
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
