package com.solridor.studentapp;

import android.os.Looper;

import com.google.gson.Gson;
import com.solridor.stubserver.MembershipServer;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server on the app's base URL port with fresh seed data for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected MembershipServer server;

    @Before
    public void startServer() throws Exception {
        server = MembershipServer.start(8089, "stubs/seed.json");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper, where Retrofit delivers its answers, until the condition holds.
     */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Stores the member 101 of the seed as the signed-in user, as a login does.
     */
    protected void signIn() {
        AppConfig.getInstance().setAppUserEntity(new Gson().fromJson("{\"contactID\":\"101\",\"locationID\":\"1\","
                + "\"name\":\"Alex Member\",\"latitude\":\"40.7128\",\"longitude\":\"-74.0060\",\"logins\":["
                + "{\"contactID\":\"101\",\"name\":\"Alex Member\"},{\"contactID\":\"102\",\"name\":\"Sam Member\"}]}",
                UserEntity.class));
    }
}
