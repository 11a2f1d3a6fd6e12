/*
 * Reaches Run's private static no-argument factory methods by reflection, so tests reuse the
 * program's own JAXB context, configuration and channel. Each typed wrapper passes a method name
 * to call and casts the result.
 */
package cin.uvote.voting.client.simulator;

import cin.uvote.xmldata.client.simulator.SimulatorConfiguration;
import cin.uvote.xmldata.core.Channel;

import java.lang.reflect.Method;

import javax.xml.bind.JAXBContext;

/**
 * Test helper: calls the private helpers of {@link Run}, so the tests build the JAXB context, read
 * the configuration and make the channel with the program's own code.
 */
public final class RunFixture {

    /**
     * Only static helpers, so there are no instances.
     */
    private RunFixture() {
    }

    /** Calls the private static, argument-less method of Run with that name. */
    public static Object call(String name) throws Exception {
        Method method = Run.class.getDeclaredMethod(name);
        // Needed because the target is private, and invoke with a null receiver works only for
        // static methods; exceptions thrown by the target arrive wrapped in
        // InvocationTargetException.
        method.setAccessible(true);
        return method.invoke(null);
    }

    /** Run.getJAXBContext(). */
    public static JAXBContext getJAXBContext() throws Exception {
        // A ClassCastException is raised here if Run's method returns some other type.
        return (JAXBContext) call("getJAXBContext");
    }

    /** Run.getSimulatorConfiguration(). */
    public static SimulatorConfiguration getSimulatorConfiguration() throws Exception {
        return (SimulatorConfiguration) call("getSimulatorConfiguration");
    }

    /** Run.getChannel(). */
    public static Channel getChannel() throws Exception {
        return (Channel) call("getChannel");
    }
}
