package com.hz.aoe.app.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.hz.aoe.AppTestSupport;
import com.hz.aoe.MainActivity;
import com.hz.aoe.app.login.ui.LoginActivity;

import org.junit.Test;

public class StartTest extends AppTestSupport {

    @Test
    public void startReachesLoginThroughConfig() {
        Intent next = startApp();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storedSessionReachesMain() throws Exception {
        MainActivity main = loggedInMain();
        assertEquals(false, main.isFinishing());
        Intent next = startApp();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
