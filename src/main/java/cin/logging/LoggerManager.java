package cin.logging;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import javax.naming.ConfigurationException;

/**
 * Utility class to manage {@link Logger} initialization and finalization.
 *
 */
public class LoggerManager {

    /**
     * Creates and initializes (if needed) a {@link Logger} object from a {@link LoggerConfiguration} object declared in configuration.
     *
     * @param configuration the configuration of the {@link Logger} that must be created
     * @return
     * @throws ConfigurationException
     */
    public static Logger createLogger(LoggerConfiguration configuration) throws ConfigurationException {

        // Logger.getLogger returns the same instance for the same name, so a second call with the
        // same name reconfigures the shared logger.
        Logger logger = Logger.getLogger(configuration.getLoggerName());
        logger.setLevel(configuration.getLogLevel());

        // Handlers are built before any existing one is removed. A bad class name therefore throws
        // and leaves the current handlers attached, although the level is already changed.
        List<Handler> newlogHandlers = LoggerManager.createLogHandlers(configuration.getLogHandlerClassNames());
        Handler[] currentLogHandlers = logger.getHandlers();

        if (!(newlogHandlers.isEmpty())) {
            // Without this, each record would also reach the parent's handlers and be written
            // twice.
            logger.setUseParentHandlers(false);
            for (int i = 0; i < currentLogHandlers.length; i++) {
                // The removed handlers are not closed by this method.
                logger.removeHandler(currentLogHandlers[i]);
            }
            for (int i = 0; i < newlogHandlers.size(); i++) {
                Handler logHandler = newlogHandlers.get(i);
                logHandler.setFormatter(new SimpleFormatter());
                logHandler.setLevel(configuration.getLogLevel());
                logger.addHandler(logHandler);
            }
        }
        // If no logHandler has been defined in configuration, then the Logger keeps the
        // current configured handlers. in this case it uses the parent ones
        return logger;
    }

    /**
     * Close all {@link Handler} inside the {@link Logger}, to ensure that the file used by the {@link Handler} are closed.
     *
     * @param logger
     */
    public static void finalizeLogger(Logger logger) {
        // The handlers are closed but stay attached to the logger.
        Handler[] handlers = logger.getHandlers();
        for (int i = 0; i < handlers.length; i++) {
            handlers[i].close();
        }
        handlers = null;
    }

    private static List<Handler> createLogHandlers(List<String> classNames)
            throws ConfigurationException {
        List<Handler> logHandlers = new ArrayList<Handler>();
        try {
            // Create log Handlers and associate them with the service Logger
            for (int i = 0; i < classNames.size(); i++) {
                // Each class needs an accessible no-arg constructor. Loading, instantiation and
                // type-mismatch errors all end up as one ConfigurationException with the cause
                // chained.
                Object logHandlerClass = Class.forName(classNames.get(i)).newInstance();
                if (logHandlerClass instanceof Handler) {
                    Handler logHandler = (Handler) logHandlerClass;
                    logHandlers.add(logHandler);
                } else {
                    throw new IllegalArgumentException(classNames.get(i) + " is not an instance of " + Handler.class.getCanonicalName());
                }
            }
            return logHandlers;

        } catch (Exception ex) {
            // The handlers already created are closed, as none of them is used.
            for (int i = 0; i < logHandlers.size(); i++) {
                logHandlers.get(i).close();
            }
            ConfigurationException e = new ConfigurationException("Unable to create service log handlers");
            e.initCause(ex);
            throw e;
        }
    }
}
