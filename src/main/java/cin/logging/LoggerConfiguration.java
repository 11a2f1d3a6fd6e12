package cin.logging;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;

import javax.naming.ConfigurationException;

/**
 * Carries the configuration property needed to initialize a {@link Logger}.
 *
 */
public class LoggerConfiguration {
    /**
     * Property keys. LOG_HANDLER_CLASS is matched as a prefix, so several handlers can be
     * declared, for example LOG_HANDLER_CLASS_1 and LOG_HANDLER_CLASS_2.
     */
    private static final String log_handler_env = "LOG_HANDLER_CLASS";
    private static final String log_level_env = "LOG_LEVEL";
    private static final String logger_name_env = "LOGGER_NAME";
    private String configurationFile;
    private String loggerName;
    private List<String> logHandlerClassNames = new ArrayList<String>();
    /**
     * Used when LOG_LEVEL is absent, so every record passes.
     */
    private Level logLevel = Level.ALL;

    /**
     * Creates a new {@link LoggerConfiguration} object reading the configuration from an input stream.
     *
     * @param configurationStream the input stream the <code>LoggerConfiguration</code> object should be
     * initialized from
     * @throws ConfigurationException if a configuration error occurs
     */
    public LoggerConfiguration(InputStream configurationStream) throws ConfigurationException {
        if (configurationStream == null) {
            throw new ConfigurationException("configurationStream cannot be null");
        }
        try {
            Properties configurationProperties = new Properties();
            configurationProperties.load(configurationStream);
            // The stream is closed only after a successful load. If load throws, the stream is
            // left as it was.
            configurationStream.close();
            configurationStream = null;
            this.init(configurationProperties);
        } catch (ConfigurationException ex) {
            // Rethrown as is, so a ConfigurationException from init is not wrapped a second time.
            throw ex;
        } catch (Exception ex) {
            // Any other failure, such as an I/O error or a malformed escape rejected by
            // Properties.load, becomes a ConfigurationException that keeps the original as its
            // cause.
            ConfigurationException e = new ConfigurationException(ex.getLocalizedMessage());
            e.initCause(ex);
            throw e;
        }
    }

    /**
     * Creates a new {@link LoggerConfiguration} object reading the configuration from a set of properties.
     *
     * @param configuration the properties the <code>LoggerConfiguration</code> object should be initialized from
     * @throws ConfigurationException if a configuration error occurs
     */
    public LoggerConfiguration(Properties configuration) throws ConfigurationException {
        this.init(configuration);
    }

    /**
     * Returns the configuration file member property.
     *
     * @return
     */
    public String getConfigurationFile() {
        return configurationFile;
    }

    /**
     * Returns the service name used as service logger name.
     *
     * @return
     */
    public String getLoggerName() {
        return loggerName;
    }

    /**
     * Returns the {@link Handler} class declared for configuration.
     *
     * @return
     */
    public List<String> getLogHandlerClassNames() {
        // Returns the internal list, not a copy. Changes made through it reach later calls.
        return logHandlerClassNames;
    }

    /**
     * Returns the {@link Level} indicated in configuration.
     *
     * @return
     */
    public Level getLogLevel() {
        return logLevel;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return new StringBuilder()
                .append("Configuration (")
                .append(logger_name_env).append("=").append(loggerName).append(", ")
                .append(log_handler_env).append("=").append(logHandlerClassNames).append(", ")
                .append(log_level_env).append("=").append(logLevel).append(", ")
                .append(", configuration file=")
                .append(configurationFile).append(")")
                .toString();
    }

    /**
     * LOGGER_NAME is required. Handler classes and the level are optional. Calling this twice on
     * one object would append the handler names again.
     */
    private void init(Properties configuration) throws ConfigurationException {
        try {
            loggerName = configuration.getProperty(logger_name_env);
            if(loggerName == null){
                throw new ConfigurationException("Missing property " + logger_name_env +" in configuration file");
            }
            // Properties enumerates keys in no defined order, so the handler list order does not
            // follow the file order.
            Enumeration<?> e = configuration.keys();
            while (e.hasMoreElements()) {
                String key = e.nextElement().toString();
                if (key.startsWith(log_handler_env)) {
                    logHandlerClassNames.add(configuration.getProperty(key));
                }
            }
            String logLevelString = configuration.getProperty(log_level_env);
            if(logLevelString != null){
                // Level.parse accepts names such as "FINE" or integers such as "500". An unknown
                // value throws IllegalArgumentException, which is wrapped below.
                logLevel = Level.parse(logLevelString);
            }
        } catch (ConfigurationException ex) {
            throw ex;
        } catch (Exception ex) {
            ConfigurationException e = new ConfigurationException(ex.getLocalizedMessage());
            e.initCause(ex);
            throw e;
        }
    }
}
