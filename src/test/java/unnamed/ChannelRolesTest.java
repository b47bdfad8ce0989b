/*
 * Checks each role ChannelDispatcher takes, picked by the object and kind passed to its
 * constructor, by feeding it input and reading what lands in received. Each helper removes exactly
 * the one entry it expects. A role that produces nothing therefore fails with
 * IndexOutOfBoundsException, and one that produces two leaves a stray entry for the next check.
 * Robolectric supplies working SslError and Intent classes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;

import com.ironsource.B;
import com.ironsource.C;
import com.ironsource.I;
import com.ironsource.J2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelRolesTest {
    /**
     * Collects every output of the dispatcher under test, in order; the tests and helpers read it
     * and clear it.
     */
    private final List<Object> received = new ArrayList<>();

    /**
     * Wraps a raw channel reply for the given kind and returns the Outcome's value, which is a
     * Failure when the reply was an error.
     */
    private Object reply(int kind, Object message) {
        new ChannelDispatcher((ReplyCallback) received::add, kind).dispatchReply(message);
        return ((Outcome) received.remove(0)).value;
    }

    /**
     * Returns the raw reply list: [result] on success, or [simple class name, toString, "Cause:
     * ..., Stacktrace: ..."] when the call threw.
     */
    private Object handle(Object target, int kind, Object message) {
        new ChannelDispatcher(target, kind).handleCall(message, received::add);
        return received.remove(0);
    }

    @Test
    public void keyEventReplyReportsWhetherItWasHandled() throws Exception {
        // The outer dispatcher, of kind 3, decodes the JSON and passes the flag to the inner one,
        // of kind 0, which calls the KeyEventResponse.
        ChannelDispatcher keyEvents = new ChannelDispatcher(new ChannelDispatcher((KeyEventResponse) received::add, 0), 3);
        keyEvents.dispatchReply(new JSONObject("{\"handled\":true}"));
        keyEvents.dispatchReply(new JSONObject("{\"handled\":\"maybe\"}"));
        keyEvents.dispatchReply(null);
        // Only a real boolean true counts as handled; the string "maybe" and a null reply both
        // give false.
        assertEquals(List.of(true, false, false), received);
    }

    @Test
    public void pigeonRepliesBecomeOutcomes() {
        // An empty reply list means success with no value, returned as the shared VoidResult.
        assertSame(VoidResult.INSTANCE, reply(10, List.of()));
        // A three-item list is an error reply with code, message and details in that order;
        // details is null here, so it prints as "null".
        ChannelError error = (ChannelError) ((Failure) reply(10, Arrays.asList("code", "message", null))).exception;
        assertEquals("code message null", error.code + " " + error.errorMessage + " " + error.details);
        // No reply at all is a connection failure whose message names the channel that kind 10
        // uses.
        error = (ChannelError) ((Failure) reply(10, null)).exception;
        assertEquals("channel-error", error.code);
        assertEquals("Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.AndroidMessage.pigeon_newInstance'.", error.errorMessage);
        // Another kind names another channel, here one ending in ".View.pigeon_newInstance".
        error = (ChannelError) ((Failure) reply(99, "x")).exception;
        assertTrue(error.errorMessage.contains(".View.pigeon_newInstance"));
    }

    @Test
    public void newInstancesGoToTheRegistryOnce() {
        InstanceRegistry registry = new InstanceRegistry();
        // Both proxies share one registry, so identifiers must be unique across them.
        NativeProxy natives = new NativeProxy(new ProxyRegistrar(registry));
        MessageProxy messages = new MessageProxy(new ProxyRegistrar(registry));
        // Creating an instance replies with a list holding one null, because the call returns no
        // value.
        assertEquals(Arrays.asList((Object) null), handle(natives, 16, List.of(1L)));
        assertEquals(Arrays.asList((Object) null), handle(messages, 21, List.of(2L, "hi")));
        assertSame(natives, ((NativeHandle) registry.instances.get(1L)).proxy);
        assertEquals("hi", ((MessageHandle) registry.instances.get(2L)).text);

        // Identifier 1 already belongs to the NativeHandle, so this MessageHandle is refused and
        // the registry keeps the first instance.
        List<?> error = (List<?>) handle(messages, 21, List.of(1L, "again"));
        assertEquals("IllegalArgumentException", error.get(0));
        assertEquals("java.lang.IllegalArgumentException: Identifier 1 is already in use.", error.get(1));
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalArgumentException"));
    }

    @Test
    public void sslErrorKindsMapToTheirCodes() {
        NativeProxy proxy = new NativeProxy(new ProxyRegistrar(new InstanceRegistry()));
        // The codes follow the enum's order so that codes[k] pairs with SslErrorKind.values()[k];
        // reordering either one breaks this loop.
        int[] codes = {SslError.SSL_DATE_INVALID, SslError.SSL_EXPIRED, SslError.SSL_IDMISMATCH, SslError.SSL_INVALID, SslError.SSL_NOTYETVALID, SslError.SSL_UNTRUSTED};
        for (int k = 0; k < codes.length; k++) {
            SslError sslError = new SslError(codes[k], (SslCertificate) null, "https://example.org/");
            // Each SslError paired with its own kind answers [true].
            assertEquals(List.of(true), handle(proxy, 0, List.of(sslError, SslErrorKind.values()[k])));
        }
        // UNKNOWN has no native code, so the call fails and the reply carries the
        // IllegalArgumentException.
        List<?> error = (List<?>) handle(proxy, 0, List.of(new SslError(0, (SslCertificate) null, "https://example.org/"), SslErrorKind.UNKNOWN));
        assertEquals("java.lang.IllegalArgumentException: UNKNOWN doesn't represent a native value.", error.get(1));
    }

    @Test
    public void activityResultReachesItsHandler() {
        ActivityOutcome outcome = new ActivityOutcome(-1, new Intent());
        // ActivityOutcome does not override equals, so this check passes only if the handler
        // received the very same object.
        new ChannelDispatcher((OutcomeHandler) received::add, 0).onActivityResult(outcome);
        assertEquals(List.of(outcome), received);
    }

    @Test
    public void ruleAcceptsSubjectByNameOrKey() {
        // The subject's name "Map  Name!" has the key form "map_name_", and its value is
        // "Skyblock".
        ChannelDispatcher scorer = new ChannelDispatcher(new MatchSubject("Map  Name!", "Skyblock"), 0);
        assertEquals(1, scorer.accepts(new MatchRule("Map  Name!", "Sky.*")));
        // A rule may name the subject by its exact name or by its key form, and both accept.
        assertEquals(1, scorer.accepts(new MatchRule("map_name_", "Sky.*")));
        // The pattern is matched with case respected, so "sky.*" rejects "Skyblock".
        assertEquals(0, scorer.accepts(new MatchRule("map_name_", "sky.*")));
        assertEquals(0, scorer.accepts(new MatchRule("other", "Sky.*")));
        // An empty value scores 0 even against ".*", which matches the empty string.
        assertEquals(0, new ChannelDispatcher(new MatchSubject("name", ""), 0).accepts(new MatchRule("name", ".*")));
    }

    @Test
    public void adRolesCancelAndCreate() {
        // The task is scheduled an hour away, so the future is still pending when cancel runs.
        ScheduledFuture<?> future = Executors.newSingleThreadScheduledExecutor().schedule(() -> { }, 1, TimeUnit.HOURS);
        new ChannelDispatcher(future, 0).cancel();
        assertTrue(future.isCancelled());
        J2 source = new J2();
        C c = new C();
        I i = new I();
        // The assertions check by identity that the returned object holds the very source, c and i
        // that were passed.
        B made = new ChannelDispatcher(source, 0).a(c, i);
        assertSame(source, made.source);
        assertSame(c, made.c);
        assertSame(i, made.i);
    }
}
