/*
 * Feeds weight files through a ChannelDispatcher built around a list of ModelTasks, and checks
 * which tasks end up with a model and a rule file. A local HttpServer on a free port serves the
 * weights and one rule file. Any other path gets a 404, which makes that download fail. weights()
 * writes the file format: a little-endian int with the header's byte length, a JSON header mapping
 * names to shapes, then the little-endian floats.
 */
package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.overwolf.mcpedl.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelLoadingTest {
    // Sorted by name: dense/bias [1, 2], dense/kernel [3, 4, 5, 6], extra [7].
    private static final byte[] WEIGHTS = weights("{\"dense/kernel\":[2,2],\"extra\":[],\"dense/bias\":[2]}", 1, 2, 3, 4, 5, 6, 7);

    private HttpServer server;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // The activity is built first so that ModelUtils.context is set before any model directory
        // is requested.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Port 0 lets the system pick a free port, and url() reads back the one chosen.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/weights", WEIGHTS);
        serve("/rule", "rule A".getBytes(UTF_8));
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private void serve(String path, byte[] body) {
        // Each context answers every request with status 200 and the full body, whose length is
        // sent first.
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static byte[] weights(String header, float... values) {
        byte[] json = header.getBytes(UTF_8);
        // The buffer is sized exactly: 4 bytes of length, the header, and 4 bytes per float. For
        // WEIGHTS that is 4 + the header + 28 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(4 + json.length + 4 * values.length).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(json.length).put(json);
        for (float value : values) {
            buffer.putFloat(value);
        }
        // array() returns the backing array, which the puts have filled completely.
        return buffer.array();
    }

    private File file(byte[] content) throws Exception {
        // Each call makes a new temp file in the cache directory, so tests never share a file.
        return Files.write(File.createTempFile("weights", null, activity.getCacheDir()).toPath(), content).toFile();
    }

    /**
     * Polls up to 1000 times at 10 ms, about 10 seconds, idling the main looper each time so that
     * AsyncTask results and posted work run. On timeout it returns quietly, and the later
     * assertions fail instead.
     */
    private static void await(ModelTask task) throws InterruptedException {
        for (int i = 0; i < 1000 && task.model == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void downloadedModelReachesEachTaskWithItsRuleFile() throws Exception {
        ModelTask downloading = new ModelTask("download", 1, url("/rule"));
        // Its URL would get a 404, but its rule file is written beforehand under "cached_2_rule",
        // built from the use case and version.
        ModelTask cached = new ModelTask("cached", 2, url("/missing"));
        File cachedRule = new File(ModelUtils.getModelDirectory(), "cached_2_rule");
        Files.write(cachedRule.toPath(), "rule B".getBytes(UTF_8));
        ArrayList<ModelTask> tasks = new ArrayList<>(List.of(downloading, cached));

        // The dispatcher is the download's callback, so it receives the weights file once the
        // download finishes.
        new FileDownloadTask(url("/weights"), new File(activity.getCacheDir(), "weights"), new ChannelDispatcher(tasks, 0)).execute();
        // Only the downloading task is awaited, and the assertions then expect the cached task to
        // hold the model too.
        await(downloading);

        // Both tasks get the one model instance built from the file.
        assertSame(downloading.model, cached.model);
        // Names are sorted, so bias takes floats 1 and 2 and weight takes the next four, each
        // under its mapped name.
        assertArrayEquals(new float[]{1, 2}, ((Tensor) cached.model.weights.get("bias")).data, 0);
        assertArrayEquals(new float[]{3, 4, 5, 6}, ((Tensor) cached.model.weights.get("weight")).data, 0);
        // A name without a mapping, such as "extra", keeps its own name.
        assertArrayEquals(new float[]{7}, ((Tensor) cached.model.weights.get("extra")).data, 0);
        assertEquals(cachedRule, cached.ruleFile);
        // A downloaded rule is saved in the model directory under the use case and version, here
        // "download_1_rule".
        assertEquals(new File(ModelUtils.getModelDirectory(), "download_1_rule"), downloading.ruleFile);
        assertEquals("rule A", new String(Files.readAllBytes(downloading.ruleFile.toPath()), UTF_8));
    }

    @Test
    public void brokenWeightsGiveNoTaskAModel() throws Exception {
        ModelTask task = new ModelTask("local", 1, null);
        ArrayList<ModelTask> tasks = new ArrayList<>(List.of(task));
        // One byte short, the last float is incomplete, and the task gets no model.
        new ChannelDispatcher(tasks, 0).loadRules(file(Arrays.copyOf(WEIGHTS, WEIGHTS.length - 1)));
        assertNull(task.model);
        // A header with only "dense/kernel" yields no "bias" weight, and the task again gets no
        // model.
        new ChannelDispatcher(tasks, 0).loadRules(file(weights("{\"dense/kernel\":[1]}", 1)));
        assertNull(task.model);
    }

    @Test
    public void weightsKeepTheirNamesWhileTheMappingIsDisabled() throws Exception {
        ModelTask task = new ModelTask("local", 1, null);
        // Marking WeightModel in CrashGuard turns the name mapping off, so weights keep the names
        // stored in the file.
        CrashGuard.crashingObjects.add(WeightModel.class);
        try {
            new ChannelDispatcher(new ArrayList<>(List.of(task)), 0).loadRules(file(weights("{\"bias\":[1],\"weight\":[1]}", 1, 2)));
        } finally {
            // The mark is removed in finally because the set is static and would otherwise change
            // every later test.
            CrashGuard.crashingObjects.remove(WeightModel.class);
        }
        // Sorted by name, "bias" takes 1 and "weight" takes 2.
        assertArrayEquals(new float[]{2}, ((Tensor) task.model.weights.get("weight")).data, 0);
    }

    @Test
    public void ruleThatFailsToDownloadLeavesOnlyItsTaskWithoutModel() throws Exception {
        // Downloads run one after another, so the failed one is over when the second is served.
        ModelTask failing = new ModelTask("failing", 1, url("/missing"));
        ModelTask served = new ModelTask("served", 1, url("/rule"));
        new ChannelDispatcher(new ArrayList<>(List.of(failing, served)), 0).loadRules(file(WEIGHTS));
        // Waiting on the served task alone is enough here.
        await(served);
        assertEquals("rule A", new String(Files.readAllBytes(served.ruleFile.toPath()), UTF_8));
        // The failed rule leaves its task without a model and leaves no rule file behind.
        assertNull(failing.model);
        assertEquals(false, new File(ModelUtils.getModelDirectory(), "failing_1_rule").exists());
    }
}
