/*
 * Registers the SDK's content provider under Robolectric, then checks the engine singleton and how
 * numeric error codes turn into texts. Both tests register the provider first and only then ask
 * for the engine instance. The expected strings show that lookups by known codes, exception
 * messages and unknown codes all go through the same error-text source.
 */
package com.galvenia.smw.keymanager.sdk.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galvenia.smw.keymanager.KeyManagerConstants;
import com.galvenia.smw.keymanager.sdk.exception.PMException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * The engine starts on the native stand-ins, and error texts come from assets/ErrorMsg.xml.
 * A plain Application is used so that only the SDK's part of the start runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PMEngineTest {

    @Test
    public void engineStartsAndErrorTextComesFromErrorMsgXml() throws Exception {
        Robolectric.setupContentProvider(PMContentProvider.class);

        PMEngine engine = PMEngine.getInstance();

        assertNotNull(engine);
        // The engine object is a long handle, and a non-zero value is taken here as proof that
        // creating the engine produced one.
        assertTrue(engine.getEngineObject() != 0);
        assertSame(engine, PMEngine.getInstance());
        assertEquals("Cannot connect to the server",
                PMEngine.getErrorMsg(KeyManagerConstants.PM_ERROR_CANNOTCONNECT, 0xFF));
        // The expected message shows that PMException puts the numeric code first, then a space,
        // then the same text that getErrorMsg looks up.
        assertEquals("-2112 Key is not loaded",
                new PMException(KeyManagerConstants.PM_ERROR_KEY_NOT_LOAD).getMessage());
    }

    @Test
    public void unknownCodeGivesTheFallbackText() throws Exception {
        Robolectric.setupContentProvider(PMContentProvider.class);
        PMEngine.getInstance();

        // A code with no entry still gives a string, the fallback text ending in that code, and
        // not null or an exception.
        assertEquals("未知错误码：-999999", PMEngine.getErrorMsg(-999999, 0xFF));
    }
}
