package com.valrira.liliolympiad;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

/**
 * Starts the backend stand-in (stubs/backend/server.py) on a free port for each test, points the
 * app's api_base_url setting at it and signs the app in with the account's token. A test may
 * change the seed data first.
 */
public class Backend extends ExternalResource {
    public static final String TOKEN = "tok-7f3a9c2e";
    private final Consumer<JsonObject> dataEdit;
    private Process process;

    public Backend() {
        this(data -> { });
    }

    public Backend(Consumer<JsonObject> dataEdit) {
        this.dataEdit = dataEdit;
    }

    @Override
    protected void before() throws Exception {
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(new File("stubs/backend/data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        dataEdit.accept(data);
        File file = File.createTempFile("backend", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        process = new ProcessBuilder("python3", "stubs/backend/server.py", "--port", "0", "--data", file.getPath())
                .redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("api_base_url", "http://127.0.0.1:" + line.replace("listening on ", "") + "/")
                .putString("token", TOKEN).commit();
    }

    /**
     * Lets the app's requests land in the test that made them: OkHttp names a thread after the URL
     * it calls. Three quiet checks in a row, as a callback that lands may start another request.
     */
    @Override
    protected void after() {
        int[] quiet = {0};
        try {
            waitFor(() -> {
                boolean busy = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
                quiet[0] = busy ? 0 : quiet[0] + 1;
                return quiet[0] > 2;
            });
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            process.destroy();
        }
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive there. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in 10 s");
    }
}
