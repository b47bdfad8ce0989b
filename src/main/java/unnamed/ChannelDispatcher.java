/*
 * Routes callbacks from several unrelated interfaces through one class. Each instance holds a
 * target object and a kind number, and each interface method casts the target to the type it
 * needs; dispatchReply and handleCall also switch on kind to choose a branch. loadRules parses a
 * length-prefixed weights file into tensors and renames them. It then builds a WeightModel and
 * feeds each pending ModelTask its rule file, downloading the file first when needed.
 * dispatchReply and handleCall turn list-shaped channel messages into outcomes or replies, with
 * failures encoded as three-element lists. onMethodCall serves install, import and link-share
 * requests for MainActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.ironsource.B;
import com.ironsource.C;
import com.ironsource.E;
import com.ironsource.Ff;
import com.ironsource.I;
import com.ironsource.J2;
import com.ironsource.J5;
import com.overwolf.mcpedl.MainActivity;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single instance fills just one role, fixed by the pair given to the constructor. Calling an
 * interface method whose expected target type differs from the stored one fails with
 * ClassCastException at that method's first cast.
 */
public final class ChannelDispatcher implements E, Ff.a, ReplyListener, ActivityOutcomeCallback, CallHandler, MatchScorer, FileCallback, MessageListener {
    /**
     * Selects the branch in dispatchReply and handleCall; the other methods ignore it. Any value
     * without its own case falls to the default branch of the switch it reaches.
     */
    public final int kind;
    /**
     * The object the role works on. Its runtime type must match the cast in whichever method is
     * called, for example an ArrayList of ModelTask for loadRules or a MainActivity for
     * onMethodCall.
     */
    public final Object target;

    /**
     * The argument order is target first, then kind, the reverse of the field declarations.
     */
    public ChannelDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs in three stages, each gated on the one before. It parses the file into a name-to-Tensor
     * map, renames the keys through WeightModel.keyMapping, then builds the model and hands it
     * with each task to a TaskCallback. A failure in any stage leaves that stage's result null, so
     * nothing later runs and no task gets a callback.
     */
    @Override
    public void loadRules(File file) {
        // The target holds the pending ModelTask list for this role.
        ArrayList tasks = (ArrayList) this.target;
        // Throws NullPointerException at once when file is null, before any stage runs.
        file.getClass();

        // Weights file: 4-byte little-endian header length, a JSON header of tensor shapes, then the float data.
        HashMap<String, Tensor> weights = null;
        // The parse is skipped entirely once CrashGuard has ModelUtils recorded as crashing;
        // weights then stays null.
        if (!CrashGuard.crashingObjects.contains(ModelUtils.class)) {
            try (InputStream input = new FileInputStream(file)) {
                // available() is taken as the whole file length. The buffer is sized from it and
                // filled with readFully, so the parse works on one in-memory copy of the bytes.
                int available = input.available();
                DataInputStream dataInput = new DataInputStream(input);
                byte[] bytes = new byte[available];
                dataInput.readFully(bytes);
                dataInput.close();
                // Fewer than four bytes leaves no header length to read, so weights stays null.
                if (available >= 4) {
                    ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                    header.order(ByteOrder.LITTLE_ENDIAN);
                    // Example: header bytes 0x14 0x00 0x00 0x00 read little-endian give 20, so the
                    // JSON spans bytes 4 to 23 and tensor data starts at offset 24.
                    int headerLength = header.getInt();
                    int offset = headerLength + 4;
                    // The file must hold the whole JSON header; otherwise weights stays null.
                    if (available >= offset) {
                        // The header is a JSON object that maps each tensor name to an array of
                        // its dimensions.
                        JSONObject shapes = new JSONObject(new String(bytes, 4, headerLength, Encodings.DEFAULT));
                        JSONArray names = shapes.names();
                        int count = names.length();
                        String[] keys = new String[count];
                        for (int k = 0; k < count; k++) {
                            keys[k] = names.getString(k);
                        }
                        // Tensor data is laid out in sorted key order, so the keys are sorted
                        // before the offsets are walked; any other order would read each tensor
                        // from another tensor's bytes.
                        if (count > 1) {
                            Arrays.sort(keys);
                        }
                        HashMap<String, Tensor> parsed = new HashMap<>();
                        boolean complete = true;
                        for (int k = 0; k < count; k++) {
                            String key = keys[k];
                            if (key == null) {
                                continue;
                            }
                            JSONArray dims = shapes.getJSONArray(key);
                            int rank = dims.length();
                            int[] shape = new int[rank];
                            // size is the product of the dimensions. An empty dimension array
                            // gives rank 0 and size 1, a single scalar.
                            int size = 1;
                            for (int d = 0; d < rank; d++) {
                                shape[d] = dims.getInt(d);
                                size *= shape[d];
                            }
                            // Each element is a 4-byte float. Example: shape [2, 3] gives size 6
                            // and byteCount 24; starting at offset 24 the tensor ends at 48, which
                            // becomes the next tensor's offset.
                            int byteCount = size * 4;
                            int end = offset + byteCount;
                            // A tensor running past the end marks the file as incomplete. The
                            // tensors already parsed are then dropped with it rather than used as
                            // a partial set.
                            if (end > available) {
                                complete = false;
                                break;
                            }
                            ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                            data.order(ByteOrder.LITTLE_ENDIAN);
                            Tensor tensor = new Tensor(shape);
                            // Copies size floats into the tensor's own data array, so the tensor
                            // does not depend on the byte buffer afterwards.
                            data.asFloatBuffer().get(tensor.data, 0, size);
                            parsed.put(key, tensor);
                            offset = end;
                        }
                        if (complete) {
                            weights = parsed;
                        }
                    }
                }
            } catch (Exception e) {
                // an unreadable weights file counts as missing
            } catch (Throwable th) {
                // Throwables that are not Exceptions are passed to CrashGuard under ModelUtils,
                // the same key the check before the parse looks up.
                CrashGuard.handleThrowable(ModelUtils.class, th);
            }
        }

        HashMap<String, Object> renamed = null;
        if (weights != null) {
            Map mapping = null;
            // The mapping read is guarded by CrashGuard under WeightModel, with the same
            // skip-when-recorded rule as the parse.
            if (!CrashGuard.crashingObjects.contains(WeightModel.class)) {
                try {
                    mapping = WeightModel.keyMapping;
                } catch (Throwable th) {
                    CrashGuard.handleThrowable(WeightModel.class, th);
                }
            }
            renamed = new HashMap<>();
            for (Map.Entry<String, Tensor> entry : weights.entrySet()) {
                String key = entry.getKey();
                // Keys with a mapping entry are renamed, and all other keys pass through
                // unchanged, as do all keys while the mapping can't be read. A mapping entry whose
                // value is null discards the whole renamed map, so no model is built.
                if (mapping != null && mapping.containsKey(entry.getKey())) {
                    // If two keys rename to the same name, the one that comes later in the map's
                    // iteration order replaces the earlier one.
                    key = (String) mapping.get(entry.getKey());
                    if (key == null) {
                        renamed = null;
                        break;
                    }
                }
                renamed.put(key, entry.getValue());
            }
        }

        WeightModel model = null;
        if (renamed != null) {
            try {
                // Any Exception from the constructor is treated like a missing model, so no task
                // gets a callback.
                model = new WeightModel(renamed);
            } catch (Exception e) {
                model = null;
            }
        }
        if (model != null) {
            // The size is read once, so tasks added to the list during the loop are not visited.
            int size = tasks.size();
            int index = 0;
            while (index < size) {
                ModelTask task = (ModelTask) tasks.get(index);
                index++;
                // The rule file name combines the task's use case, an underscore, its version and
                // the "_rule" suffix, and the file lives in the model directory.
                String ruleName = BuilderUtil.appendAndBuild(new StringBuilder().append(task.useCase).append('_'), task.version, "_rule");
                String ruleUrl = task.ruleUrl;
                // Every task in the loop shares the same model instance.
                TaskCallback onRuleReady = new TaskCallback(20, task, model);
                File ruleFile = new File(ModelUtils.getModelDirectory(), ruleName);
                // A download starts only when a URL is given and the file is absent.
                // FileDownloadTask receives the callback for that task, and the loop moves on
                // without waiting.
                if (ruleUrl != null && !ruleFile.exists()) {
                    new FileDownloadTask(ruleUrl, ruleFile, onRuleReady).execute(new String[0]);
                    continue;
                }
                // Otherwise the callback runs at once with the local file. This also happens when
                // no URL was given, so the file it receives may not exist.
                onRuleReady.loadRules(ruleFile);
            }
        }
    }

    /**
     * This role expects target to be a ScheduledFuture; kind is not consulted.
     */
    @Override
    public void cancel() {
        J5.b((ScheduledFuture) this.target);
    }

    /**
     * Scores a candidate MatchRule against the MatchSubject target. It returns 1 when the rule's
     * key names the subject, either by its name or by MatchKeys.keyOf, and the rule both matches
     * with the false flag and is applicable; it returns 0 in every other case. A rule with a null
     * key throws NullPointerException at the equals call.
     */
    @Override
    public int accepts(Object candidate) {
        MatchSubject subject = (MatchSubject) this.target;
        MatchRule rule = (MatchRule) candidate;
        String key = rule.key;
        if (key.equals(subject.name) || key.equals(MatchKeys.keyOf(subject))) {
            return (!rule.matches(subject, false) || !rule.isApplicable(subject)) ? 0 : 1;
        }
        return 0;
    }

    /**
     * Kind 3 reads a key-event reply. Every other kind resolves the ReplyCallback target from a
     * channel reply list: more than one element means an error, a shorter list means success with
     * VoidResult, and anything else, null included, means a connection failure naming the channel.
     */
    @Override
    public void dispatchReply(Object reply) {
        switch (this.kind) {
            // Here the target is another ChannelDispatcher whose own target is the
            // KeyEventResponse. The key event counts as unhandled when the reply is null or lacks
            // a boolean "handled".
            case 3: {
                ChannelDispatcher inner = (ChannelDispatcher) this.target;
                boolean handled = false;
                if (reply != null) {
                    try {
                        // Example: a reply of {"handled": true} reports true. A reply of {} makes
                        // getBoolean throw JSONException, which is logged, and false is reported.
                        handled = ((JSONObject) reply).getBoolean("handled");
                    } catch (JSONException e) {
                        Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
                    }
                }
                ((KeyEventResponse) inner.target).onHandled(handled);
                return;
            }
            // Case 10 and the cases after it share the same handling; only the channel named in
            // the connection-error message differs.
            case 10: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    // An error reply is read as [code, message, details]. The getClass calls make
                    // code and message required non-null Strings, while details may be null.
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        code.getClass();
                        String message = (String) list.get(1);
                        message.getClass();
                        callback.invoke(new Outcome(new Failure(new ChannelError(code, message, (String) list.get(2)))));
                        return;
                    }
                    // A list of zero or one element carries no error, so the call succeeded; its
                    // element, if there is one, is not read.
                    callback.invoke(new Outcome(VoidResult.INSTANCE));
                    return;
                }
                // A reply that is not a List is reported with the fixed "channel-error" code and
                // empty details.
                callback.invoke(new Outcome(new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.AndroidMessage.pigeon_newInstance'.", ""))));
                return;
            }
            // Same handling as case 10; a connection failure names the Certificate channel.
            case 11: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        code.getClass();
                        String message = (String) list.get(1);
                        message.getClass();
                        callback.invoke(new Outcome(new Failure(new ChannelError(code, message, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new Outcome(VoidResult.INSTANCE));
                    return;
                }
                callback.invoke(new Outcome(new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.Certificate.pigeon_newInstance'.", ""))));
                return;
            }
            // Same handling as case 10; a connection failure names the ClientCertRequest channel.
            case 12: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        code.getClass();
                        String message = (String) list.get(1);
                        message.getClass();
                        callback.invoke(new Outcome(new Failure(new ChannelError(code, message, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new Outcome(VoidResult.INSTANCE));
                    return;
                }
                callback.invoke(new Outcome(new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.pigeon_newInstance'.", ""))));
                return;
            }
            // Same handling as case 10; a connection failure names the ConsoleMessage channel.
            case 13: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        code.getClass();
                        String message = (String) list.get(1);
                        message.getClass();
                        callback.invoke(new Outcome(new Failure(new ChannelError(code, message, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new Outcome(VoidResult.INSTANCE));
                    return;
                }
                callback.invoke(new Outcome(new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.ConsoleMessage.pigeon_newInstance'.", ""))));
                return;
            }
            case 14: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        code.getClass();
                        String message = (String) list.get(1);
                        message.getClass();
                        callback.invoke(new Outcome(new Failure(new ChannelError(code, message, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new Outcome(VoidResult.INSTANCE));
                    return;
                }
                callback.invoke(new Outcome(new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.CookieManager.pigeon_newInstance'.", ""))));
                return;
            }
            case 15: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        code.getClass();
                        String message = (String) list.get(1);
                        message.getClass();
                        callback.invoke(new Outcome(new Failure(new ChannelError(code, message, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new Outcome(VoidResult.INSTANCE));
                    return;
                }
                callback.invoke(new Outcome(new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.CustomViewCallback.pigeon_newInstance'.", ""))));
                return;
            }
            // Kind 16 has no case here and falls to the default, so case 17 follows 15 directly.
            case 17: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        code.getClass();
                        String message = (String) list.get(1);
                        message.getClass();
                        callback.invoke(new Outcome(new Failure(new ChannelError(code, message, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new Outcome(VoidResult.INSTANCE));
                    return;
                }
                callback.invoke(new Outcome(new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.FileChooserParams.pigeon_newInstance'.", ""))));
                return;
            }
            case 18: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        code.getClass();
                        String message = (String) list.get(1);
                        message.getClass();
                        callback.invoke(new Outcome(new Failure(new ChannelError(code, message, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new Outcome(VoidResult.INSTANCE));
                    return;
                }
                callback.invoke(new Outcome(new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.pigeon_newInstance'.", ""))));
                return;
            }
            case 19: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        code.getClass();
                        String message = (String) list.get(1);
                        message.getClass();
                        callback.invoke(new Outcome(new Failure(new ChannelError(code, message, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new Outcome(VoidResult.INSTANCE));
                    return;
                }
                callback.invoke(new Outcome(new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.GeolocationPermissionsCallback.pigeon_newInstance'.", ""))));
                return;
            }
            // Same handling as case 10; a connection failure names the HttpAuthHandler channel.
            case 20: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        code.getClass();
                        String message = (String) list.get(1);
                        message.getClass();
                        callback.invoke(new Outcome(new Failure(new ChannelError(code, message, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new Outcome(VoidResult.INSTANCE));
                    return;
                }
                callback.invoke(new Outcome(new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.HttpAuthHandler.pigeon_newInstance'.", ""))));
                return;
            }
            // Kind 21 has no case here, so case 22 follows 20 directly.
            case 22: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        code.getClass();
                        String message = (String) list.get(1);
                        message.getClass();
                        callback.invoke(new Outcome(new Failure(new ChannelError(code, message, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new Outcome(VoidResult.INSTANCE));
                    return;
                }
                callback.invoke(new Outcome(new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PermissionRequest.pigeon_newInstance'.", ""))));
                return;
            }
            case 23: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        code.getClass();
                        String message = (String) list.get(1);
                        message.getClass();
                        callback.invoke(new Outcome(new Failure(new ChannelError(code, message, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new Outcome(VoidResult.INSTANCE));
                    return;
                }
                callback.invoke(new Outcome(new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PrivateKey.pigeon_newInstance'.", ""))));
                return;
            }
            case 24: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        code.getClass();
                        String message = (String) list.get(1);
                        message.getClass();
                        callback.invoke(new Outcome(new Failure(new ChannelError(code, message, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new Outcome(VoidResult.INSTANCE));
                    return;
                }
                callback.invoke(new Outcome(new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.SslCertificate.pigeon_newInstance'.", ""))));
                return;
            }
            case 25: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        code.getClass();
                        String message = (String) list.get(1);
                        message.getClass();
                        callback.invoke(new Outcome(new Failure(new ChannelError(code, message, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new Outcome(VoidResult.INSTANCE));
                    return;
                }
                callback.invoke(new Outcome(new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.SslCertificateDName.pigeon_newInstance'.", ""))));
                return;
            }
            case 26: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        code.getClass();
                        String message = (String) list.get(1);
                        message.getClass();
                        callback.invoke(new Outcome(new Failure(new ChannelError(code, message, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new Outcome(VoidResult.INSTANCE));
                    return;
                }
                callback.invoke(new Outcome(new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.SslError.pigeon_newInstance'.", ""))));
                return;
            }
            // Kind 27 has no case here and falls to the default.
            case 28: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        code.getClass();
                        String message = (String) list.get(1);
                        message.getClass();
                        callback.invoke(new Outcome(new Failure(new ChannelError(code, message, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new Outcome(VoidResult.INSTANCE));
                    return;
                }
                callback.invoke(new Outcome(new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.SslErrorHandler.pigeon_newInstance'.", ""))));
                return;
            }
            // Any kind without a case, such as 16, 21 or 27, lands here and names the View channel
            // on a connection failure.
            default: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        code.getClass();
                        String message = (String) list.get(1);
                        message.getClass();
                        callback.invoke(new Outcome(new Failure(new ChannelError(code, message, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new Outcome(VoidResult.INSTANCE));
                    return;
                }
                callback.invoke(new Outcome(new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.View.pigeon_newInstance'.", ""))));
                return;
            }
        }
    }

    /**
     * Answers an incoming channel call for the proxy held in target. Argument checks run before
     * the try block, so a null message or argument throws to the caller and no reply is sent. Once
     * inside the try, one reply is sent: a one-element result list on success or a three-element
     * error list on failure.
     */
    @Override
    public void handleCall(Object message, ReplySink reply) {
        List result;
        switch (this.kind) {
            // Registers a new NativeHandle for the proxy under the identifier in message[0], which
            // must be a Long.
            case 16: {
                NativeProxy proxy = (NativeProxy) this.target;
                message.getClass();
                Object idArg = ((List) message).get(0);
                idArg.getClass();
                long identifier = (Long) idArg;
                try {
                    proxy.registrar.instanceManager.add(identifier, new NativeHandle(proxy));
                    // Success carries a single null element because the call returns nothing.
                    result = SingleLists.of(null);
                } catch (Throwable th) {
                    // A ChannelError keeps its own code, message and details. Any other throwable
                    // becomes [simple class name, toString text, cause plus stack trace text].
                    if (th instanceof ChannelError) {
                        ChannelError error = (ChannelError) th;
                        result = ArrayListUtil.fromArray(new Object[]{error.code, error.errorMessage, error.details});
                    } else {
                        result = ArrayListUtil.fromArray(new String[]{th.getClass().getSimpleName(), th.toString(),
                                TextUtil.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                    }
                }
                reply.reply(result);
                return;
            }
            // Takes [identifier, text] and registers a MessageHandle holding that text under the
            // identifier.
            case 21: {
                MessageProxy proxy = (MessageProxy) this.target;
                message.getClass();
                List list = (List) message;
                Object idArg = list.get(0);
                idArg.getClass();
                long identifier = (Long) idArg;
                Object textArg = list.get(1);
                textArg.getClass();
                String text = (String) textArg;
                try {
                    proxy.registrar.instanceManager.add(identifier, new MessageHandle(text, proxy));
                    result = SingleLists.of(null);
                } catch (Throwable th) {
                    // Same error encoding as in case 16.
                    if (th instanceof ChannelError) {
                        ChannelError error = (ChannelError) th;
                        result = ArrayListUtil.fromArray(new Object[]{error.code, error.errorMessage, error.details});
                    } else {
                        result = ArrayListUtil.fromArray(new String[]{th.getClass().getSimpleName(), th.toString(),
                                TextUtil.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                    }
                }
                reply.reply(result);
                return;
            }
            // The default kind takes [SslError, SslErrorKind] and replies with whether the
            // SslError has the code matching the kind.
            default: {
                NativeProxy proxy = (NativeProxy) this.target;
                message.getClass();
                List list = (List) message;
                Object errorArg = list.get(0);
                errorArg.getClass();
                SslError sslError = (SslError) errorArg;
                Object kindArg = list.get(1);
                kindArg.getClass();
                SslErrorKind errorKind = (SslErrorKind) kindArg;
                try {
                    // Map the error kind to SslError's primary error code
                    int errorCode;
                    // Example: ordinal 1 maps to SSL_EXPIRED, so the reply is [true] only when the
                    // SslError includes an expiry error.
                    int ordinal = errorKind.ordinal();
                    if (ordinal == 0) {
                        errorCode = SslError.SSL_DATE_INVALID;
                    } else if (ordinal == 1) {
                        errorCode = SslError.SSL_EXPIRED;
                    } else if (ordinal == 2) {
                        errorCode = SslError.SSL_IDMISMATCH;
                    } else if (ordinal == 3) {
                        errorCode = SslError.SSL_INVALID;
                    } else if (ordinal == 4) {
                        errorCode = SslError.SSL_NOTYETVALID;
                    } else if (ordinal == 5) {
                        errorCode = SslError.SSL_UNTRUSTED;
                    } else if (ordinal == 6) {
                        // Ordinal 6 has no native code. It throws IllegalArgumentException, which
                        // the catch below turns into an error reply.
                        proxy.registrar.getClass();
                        throw new IllegalArgumentException(errorKind + " doesn't represent a native value.");
                    } else {
                        errorCode = -1;
                    }
                    // The boolean from hasError is boxed into the single-element reply.
                    result = SingleLists.of(sslError.hasError(errorCode));
                } catch (Throwable th) {
                    // Same error encoding as in case 16.
                    if (th instanceof ChannelError) {
                        ChannelError error = (ChannelError) th;
                        result = ArrayListUtil.fromArray(new Object[]{error.code, error.errorMessage, error.details});
                    } else {
                        result = ArrayListUtil.fromArray(new String[]{th.getClass().getSimpleName(), th.toString(),
                                TextUtil.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                    }
                }
                reply.reply(result);
                return;
            }
        }
    }

    /**
     * Forwards the result to the OutcomeHandler target; the cast fails for any result that is not
     * an ActivityOutcome.
     */
    @Override
    public void onActivityResult(Object result) {
        ((OutcomeHandler) this.target).invoke((ActivityOutcome) result);
    }

    /**
     * Handles three method names on behalf of the MainActivity target and answers any other name
     * with notImplemented. Only install validates its arguments; the other two read a Map directly
     * and throw NullPointerException when arguments is null, before any reply is sent.
     */
    @Override
    public void onMethodCall(ChannelCall call, CallResult result) {
        MainActivity mainActivity = (MainActivity) this.target;

        String method = call.method;
        Object arguments = call.arguments;
        if (method.equals("install")) {
            Map args = (Map) arguments;
            if (args == null) {
                ((ChannelCallResult) result).error("INVALID_ARGS", "Missing install arguments.", null);
                return;
            }
            String path = (String) args.get("path");
            // An empty path is rejected in the same way as a missing one.
            if (path == null || path.isEmpty()) {
                ((ChannelCallResult) result).error("INVALID_ARGS", "Missing install path.", null);
                return;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // FileProvider resolves the path only if it lies in a directory shared under this
                // authority; otherwise it throws IllegalArgumentException, which is reported as
                // INSTALL_FAILED.
                Uri uriForFile = FileProvider.getUriForFile(mainActivity, "com.overwolf.mcpedl.provider", new File(path));
                intent.setType("file/*");
                intent.setData(uriForFile);
                // The flag grants the receiving app read access to the content URI. Without it, the
                // chosen app cannot open the file.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser lets the user pick the receiving app. Success is reported as soon as
                // the chooser starts, not when any install completes.
                mainActivity.startActivity(Intent.createChooser(intent, "Install"));
                ((ChannelCallResult) result).success(Boolean.TRUE);
            } catch (Exception e) {
                ((ChannelCallResult) result).error("INSTALL_FAILED", e.getMessage(), null);
            }
        } else if (method.equals("minecraft")) {
            // Without a Map of arguments this line throws, and no reply is sent.
            String path = (String) ((Map) arguments).get("path");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK starts the receiving app in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("file/*");
            intent.setData(Uri.parse("minecraft://?import=" + path));
            mainActivity.startActivity(intent);
            // The reply echoes the path back to the caller.
            HashMap response = new HashMap();
            response.put("path", path);
            ((ChannelCallResult) result).success(response);
        } else if (!method.equals("shareToFeedFacebookLink")) {
            ((ChannelCallResult) result).notImplemented();
        } else {
            // Builds link content from the url argument and presents it through LinkShareDialog,
            // then replies with the url regardless of what the dialog does.
            String url = (String) ((Map) arguments).get("url");
            Uri contentUri = Uri.parse(url);
            LinkContentBuilder builder = new LinkContentBuilder();
            builder.contentUrl = contentUri;
            LinkContent content = new LinkContent(builder);
            LinkShareDialog dialog = new LinkShareDialog(mainActivity);
            // Only show the dialog when the content type can be presented at all
            boolean canShow = LinkContent.class.isAssignableFrom(LinkContent.class)
                    || (TokenBoundContent.class.isAssignableFrom(LinkContent.class) && AuthState.hasActiveToken())
                    || DialogSupport.canPresent(LinkContent.class);
            // When canShow is false nothing is shown, yet success is still sent below.
            if (canShow) {
                // The handler list is filled on first use from the dialog's default list.
                if (dialog.modeHandlers == null) {
                    dialog.modeHandlers = dialog.defaultModeHandlers;
                }
                ArrayList handlers = (ArrayList) dialog.modeHandlers;
                handlers.getClass();
                int size = handlers.size();
                DialogCall dialogCall;
                int index = 0;
                // Picks the first handler in list order that can present the content; later
                // handlers are not tried.
                while (true) {
                    if (index >= size) {
                        dialogCall = null;
                        break;
                    }
                    ShareModeHandler handler = (ShareModeHandler) handlers.get(index);
                    index++;
                    boolean canHandle;
                    // Modes 0 and 3 never qualify and mode 1 always does. Mode 2 asks
                    // DialogSupport, and any other mode checks the content type, where token-bound
                    // content also needs an active token.
                    switch (handler.mode) {
                        case 0:
                        case 3:
                            canHandle = false;
                            break;
                        case 1:
                            canHandle = true;
                            break;
                        case 2:
                            canHandle = DialogSupport.canPresent(content.getClass());
                            break;
                        default: {
                            Class contentClass = content.getClass();
                            canHandle = LinkContent.class.isAssignableFrom(contentClass)
                                    || (TokenBoundContent.class.isAssignableFrom(contentClass) && AuthState.hasActiveToken());
                            break;
                        }
                    }
                    if (!canHandle) {
                        continue;
                    }
                    try {
                        // If the chosen handler throws ShareException, a base call carrying that
                        // error is used instead of trying the next handler.
                        dialogCall = handler.createCall(content);
                    } catch (ShareException e) {
                        dialogCall = dialog.createBaseCall();
                        AuthState.attachError(dialogCall, e);
                    }
                    break;
                }
                // When no handler qualifies, a base call carrying an error is used as well.
                if (dialogCall == null) {
                    dialogCall = dialog.createBaseCall();
                    AuthState.attachError(dialogCall, new ShareException("Unable to show the provided content via the web or the installed version of the Facebook app. Some dialogs are only supported starting API 14."));
                }
                Activity activity = dialog.activity;
                // Activities with a result registry get a launcher registered under a key built
                // from the request code; other activities fall back to startActivityForResult.
                if (activity instanceof ResultRegistryOwner) {
                    ResultRegistry activityResultRegistry = ((ResultRegistryOwner) activity).getActivityResultRegistry();
                    activityResultRegistry.getClass();
                    Intent requestIntent = null;
                    // Reading requestIntent is guarded by CrashGuard under the call object, and a
                    // failure leaves the intent null.
                    if (!CrashGuard.crashingObjects.contains(dialogCall)) {
                        try {
                            requestIntent = dialogCall.requestIntent;
                        } catch (Throwable th) {
                            CrashGuard.handleThrowable(dialogCall, th);
                        }
                    }
                    if (requestIntent != null) {
                        int requestCode = dialogCall.getRequestCode();
                        // The callback receives launcherRef before the launcher exists, so the
                        // reference is filled in right after register returns and before launch.
                        LauncherRef launcherRef = new LauncherRef();
                        ResultLauncher launcher = activityResultRegistry.register(TextUtil.numbered(requestCode, "facebook-dialog-request-"), new StartForResult(4), new DialogResultCallback(requestCode, launcherRef));
                        launcherRef.value = launcher;
                        launcher.launch(requestIntent);
                        dialogCall.setPending();
                    }
                    dialogCall.setPending();
                } else {
                    Intent requestIntent = null;
                    if (!CrashGuard.crashingObjects.contains(dialogCall)) {
                        try {
                            requestIntent = dialogCall.requestIntent;
                        } catch (Throwable th) {
                            CrashGuard.handleThrowable(dialogCall, th);
                        }
                    }
                    // The result comes back through the activity's own onActivityResult with the
                    // call's request code.
                    activity.startActivityForResult(requestIntent, dialogCall.getRequestCode());
                    dialogCall.setPending();
                }
            }
            // The reply echoes the url in a one-entry map.
            HashMap response = MapUtil.singleEntry("url", url);
            ((ChannelCallResult) result).success(response);
        }
    }

    /**
     * Delegates to J2.l with the J2 target and both arguments, and returns its result unchanged.
     */
    @Override
    public B a(C c, I i) {
        return J2.l((J2) this.target, c, i);
    }
}
