/*
 * Checks that LoggerManager.createLogger turns properties parsed by LoggerConfiguration into a
 * named logger with its level and handlers, and that bad properties are refused with
 * ConfigurationException. The properties are built in memory as strings, so no file is read.
 */
package cin.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.util.logging.ConsoleHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.ConfigurationException;

import org.junit.Test;

/**
 * Loggers built by LoggerManager from a LoggerConfiguration read from properties.
 */
public class LoggerManagerTest {

    /**
     * Wraps the text in a byte stream so each test passes its configuration inline; the
     * constructor already rejects a missing LOGGER_NAME, which is why it throws
     * ConfigurationException.
     */
    private static LoggerConfiguration configuration(String properties) throws ConfigurationException {
        return new LoggerConfiguration(new ByteArrayInputStream(properties.getBytes()));
    }

    @Test
    public void createsTheNamedLoggerWithLevelAndHandlers() throws Exception {
        Logger logger = LoggerManager.createLogger(configuration(
                "LOGGER_NAME=cin.test\nLOG_LEVEL=FINE\nLOG_HANDLER_CLASS_1=java.util.logging.ConsoleHandler\n"));
        assertEquals("cin.test", logger.getName());
        assertEquals(Level.FINE, logger.getLevel());
        assertEquals(1, logger.getHandlers().length);
        assertEquals(ConsoleHandler.class, logger.getHandlers()[0].getClass());
        // The handler takes the logger's FINE level too, and parent handlers are switched off, so
        // records reach only the configured handler.
        assertEquals(Level.FINE, logger.getHandlers()[0].getLevel());
        assertFalse(logger.getUseParentHandlers());
    }

    @Test
    public void badConfigurationsAreRefused() throws Exception {
        try {
            configuration("LOG_LEVEL=FINE\n");
            fail();
        } catch (ConfigurationException e) {
            assertEquals("Missing property LOGGER_NAME in configuration file", e.getMessage());
        }
        try {
            // The name is present, so the constructor passes; the failure comes from createLogger
            // and carries an IllegalArgumentException as its cause.
            LoggerManager.createLogger(configuration("LOGGER_NAME=cin.bad\nLOG_HANDLER_CLASS=java.lang.String\n"));
            fail();
        } catch (ConfigurationException e) {
            assertEquals(IllegalArgumentException.class, e.getCause().getClass());
        }
    }
}
