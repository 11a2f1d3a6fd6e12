/*
 * Starts a voting client simulator. It builds a JAXB context, a simulated CEO SOAP client
 * configured from a bundled XML file and a fixed test channel, then loads the text and graphics
 * resource bundles. If the default screen is smaller than 1024x768 it shows an error and exits.
 * Otherwise it shows a SimulatedVotingFrame subclass that restarts authentication after each
 * session, finishes the session-end panel after five seconds and exits on errors that are not SOAP
 * faults. The frame's run call receives the SOAP client, the JAXB context, a dedicated logger, the
 * channel's event identifier, a table of compiled XSLT transformers and a fresh cache, and any
 * failure during setup ends the process with status 1.
 */
package cin.uvote.voting.client.simulator;

import cin.soap.SoapFaultException;
import cin.swing.ErrorDialog;
import cin.utility.DefaultResourceBundle;
import cin.uvote.client.communication.SimulatedCEOSOAPClientOperation;
import cin.uvote.voting.client.graphic.SimulatedVotingFrame;
import cin.uvote.voting.client.logic.Cache;
import cin.uvote.voting.client.managers.LookAndFeelManager;
import cin.uvote.voting.client.managers.StaticConfiguration;
import cin.uvote.xmldata.ceo.voting.ChoicesContestRequest;
import cin.uvote.xmldata.ceo.voting.ChoicesContestResponse;
import cin.uvote.xmldata.ceo.voting.ElectionEventRequest;
import cin.uvote.xmldata.ceo.voting.ElectionEventResponse;
import cin.uvote.xmldata.ceo.voting.ElectionVotingInformationRequest;
import cin.uvote.xmldata.ceo.voting.ElectionVotingInformationResponse;
import cin.uvote.xmldata.ceo.voting.VoterBallotsStatusRequest;
import cin.uvote.xmldata.ceo.voting.VoterBallotsStatusResponse;
import cin.uvote.xmldata.ceo.voting.VoterIdentificationRequest;
import cin.uvote.xmldata.ceo.voting.VoterIdentificationResponse;
import cin.uvote.xmldata.client.simulator.SimulatorConfiguration;
import cin.uvote.xmldata.client.voting.ToConfirmBallot;
import cin.uvote.xmldata.core.AuthenticationMethodType;
import cin.uvote.xmldata.core.CastVote;
import cin.uvote.xmldata.core.Channel;
import cin.uvote.xmldata.core.ChannelTypeType;
import cin.uvote.xmldata.core.Election;
import cin.uvote.xmldata.core.StatusType;
import cin.uvote.xmldata.core.UserProfile;
import cin.uvote.xmldata.core.Voter;
import cin.uvote.xmldata.sms.ResourceReferenceType;

import java.awt.Cursor;
import java.awt.DisplayMode;
import java.awt.GraphicsEnvironment;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.xml.bind.JAXBContext;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

/**
 * Entry point only: every member is static and main drives the whole startup sequence.
 */
public class Run {
    /**
     * The minimum screen size accepted at startup, which is also the frame width and the base for
     * the frame height.
     */
    private static final int SUPPORTED_WIDTH = 1024;
    private static final int SUPPORTED_HEIGHT = 768;
    /**
     * Classpath root used only for SimulatorConfiguration.xml; the other resources are read from
     * the voting client resources folder.
     */
    public static final String RESOURCES_PATH = "/cin/uvote/client/simulator/resources/";

    public static void main(String[] args) throws IOException {
        System.out.println("uVoteVotingClientCore ver. 2.9.8");
        // Set before the resource bundle is loaded, so later lookups that use the default locale
        // resolve to Italian.
        Locale.setDefault(Locale.ITALIAN);

        // Read once at startup from the default screen device, so the resolution check ignores any
        // other monitors.
        DisplayMode dm = GraphicsEnvironment.getLocalGraphicsEnvironment()
                .getDefaultScreenDevice().getDisplayMode();

        // REQUIRED DATA
        JAXBContext jaxbContext;
        SimulatedCEOSOAPClientOperation soapClientOperation;
        // The JAXB context, the configuration and the channel are all needed before the window is
        // built, so a failure here ends the program before any UI exists.
        try {
        	jaxbContext = getJAXBContext();
        	soapClientOperation = new SimulatedCEOSOAPClientOperation(jaxbContext, getSimulatorConfiguration());
			soapClientOperation.setChannel(getChannel());
		} catch (Exception e) {
			ErrorDialog.showDialog(JOptionPane.getRootFrame(),
					"Errore interno, prego contattare il supporto tecnico", e);
			System.exit(1);
			// After System.exit this line does not run, but it tells the compiler that jaxbContext
			// and soapClientOperation are definitely assigned on the path that continues below.
			return;
		}
        ResourceBundle resourceBundle = getResourceBundle();

        System.out.print("Setup grafica...");
        // Both sides must reach the minimum: for example 1280x720 fails because 720 < 768, and
        // 800x600 fails on width alone.
        if (dm.getWidth() < SUPPORTED_WIDTH || dm.getHeight() < SUPPORTED_HEIGHT) {
            JOptionPane.showMessageDialog(JOptionPane.getRootFrame(),
                    resourceBundle.getString("Error.WrongDisplayResolution"), "",
                    JOptionPane.ERROR_MESSAGE);
            System.exit(1);
        }
        else {
            // Defaults are applied before the frame is constructed so its components pick them up.
            LookAndFeelManager.setDefaults(resourceBundle);

            // Frame size is 1024 by 700, since 768 - 68 = 700.
            final SimulatedVotingFrame votingFrame = new SimulatedVotingFrame(
                    resourceBundle, SUPPORTED_WIDTH, SUPPORTED_HEIGHT - 68) {
				
				private static final long serialVersionUID = 983564050011029975L;

				@Override
                public void endAction() {
                    // restart authentication only once the frame is initialized
                    if (isInitialized()) {
                        // Clears the finished voter's data before a new authentication, so the
                        // simulator loops back to login after every session.
                        resetVoterData();
                        performAuthentication(null);
                    }
                }

                @Override
                protected void closeAction() {
                    System.exit(0);
                }
                
				// A SoapFaultException is treated as recoverable and restarts the session through
				// endAction; any other Throwable terminates the process with status 1.
				@Override
				protected void errorAction(Throwable e) {
                    e.printStackTrace();
                    if (!(e instanceof SoapFaultException)) {
                        System.exit(1);
                    }
                    else {
                        endAction();
                    }
				}
				
				@Override
				protected void setWaitingThread() {
					// The five-second limit is measured from this call, not from when the thread
					// first runs.
					final long start = System.currentTimeMillis();
    				new Thread() {
    				    
    				    @Override
    				    public void run() {
    				        // Polls until the panel reports done; once 5000 ms have passed it
    				        // marks the panel done and triggers its action itself, and that flag
    				        // then ends the loop. If the panel finishes on its own first,
    				        // doneAction is not called from here.
    				        while (!getSessionEndPanel().isDone()) {
        				        if (System.currentTimeMillis() - start > 5000) {
        				            getSessionEndPanel().setDone(true);
        				            getSessionEndPanel().doneAction();
        				        }
    				        }
    				    }
    				}.start();
				}

				@Override
				protected boolean showMiurCertification() {
					// The simulated frame does not show this certification.
					return false;
				}
            };
            // The wait cursor stays until run returns, and is reset to the default only on
            // success.
            votingFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // Re-centres the frame after every move, so the user cannot drag it away from the
            // middle of the screen.
            votingFrame.addComponentListener(new ComponentAdapter() {
                @Override
                public void componentMoved(ComponentEvent e) {
                    // Passing null centres the frame on the screen.
                    votingFrame.setLocationRelativeTo(null);
                }
            });
            votingFrame.setTitle(ApplicationNameAndVersion.applicationName + " " + ApplicationNameAndVersion.applicationVersion);
            votingFrame.setLocationRelativeTo(null);
            votingFrame.setVisible(true);
            System.out.println("fatto");
            try {
                // The event identifier comes from the channel held by the SOAP client; a new Cache
                // is created for this frame, so it starts empty.
                votingFrame
                        .run(
                                soapClientOperation,
                                null,
                                jaxbContext,
                                getLogger(),
                                soapClientOperation.getChannel()
                                        .getEventIdentifier(), getXSLTTable(),
                                new Cache(), null, null
                                );
                votingFrame.setCursor(Cursor.getDefaultCursor());
            } catch (Throwable e) {
                // Any failure during run, including Errors, disposes the window, reports the
                // problem to the user and exits with status 1.
                if (votingFrame != null)
                    votingFrame.dispose();
                e.printStackTrace();
                ErrorDialog.showDialog(votingFrame,
                        "Errore interno, prego contattare il supporto tecnico", e);
                votingFrame.dispose();
                System.exit(1);
            }
        }
    }
    
    /**
     * Builds a fixed test channel that uses username and password authentication and is already
     * open for voting, so the simulator can start without a server-side channel lookup.
     */
    private static Channel getChannel() throws Exception {
        Channel c = new Channel();
        c.setId("TEST");
        c.setType(ChannelTypeType.PSVC);
        c.setAuthenticationMethod(AuthenticationMethodType.USERNAME_PASSWORD);
        c.setName("Simulazione");
        c.setStatus(StatusType.OPEN_FOR_VOTING);
        return c;
    }
    
    /**
     * Creates the JAXB context.
     * 
     * @throws Exception
     *             if there are problems in the JAXB context creation.
     */
    private static JAXBContext getJAXBContext() throws Exception {
        // The context can bind only these classes and the types reachable from them: the request
        // and response pairs exchanged with the CEO, plus the core voter, election, vote and
        // profile types. A message of any other root type cannot be marshalled or unmarshalled
        // with it.
        Class<?>[] classes = {VoterIdentificationRequest.class,
                VoterIdentificationResponse.class,
                ElectionEventRequest.class,
                ElectionEventResponse.class, 
                VoterBallotsStatusRequest.class,
                VoterBallotsStatusResponse.class,
                ElectionVotingInformationRequest.class,
                ElectionVotingInformationResponse.class, 
                ChoicesContestRequest.class,
                ChoicesContestResponse.class, 
                Voter.class, 
                Election.class,
                CastVote.class, 
                UserProfile.class, 
                ToConfirmBallot.class
                };
        return JAXBContext.newInstance(classes);
    }
    
    /**
     * Returns a logger to log error and debug messages
     * 
     * @return the logger to log error messages
     */
    private static Logger getLogger() {
        // Logger.getLogger returns the same instance for this name, so the level and handler
        // settings below apply wherever that name is used.
        Logger logger = Logger.getLogger("uVoteVotingClientCore");
        // Level.ALL lets every record through this logger's own filter.
        logger.setLevel(Level.ALL);
        // Records are not forwarded to the root logger's handlers, so nothing reaches the default
        // console output. They appear only in handlers attached to this logger.
        logger.setUseParentHandlers(false);
        return logger;
    }
    
    /**
     * Reads the default {@link ResourceBundle}'s instance.
     * 
     * @return the <code>ResourceBundle</code> to be associated to the
     *         <code>VotingFrame</code> instance
     * @throws IOException
     *             if I can't read the .properties files
     */
    private static ResourceBundle getResourceBundle() throws IOException {
        // Read resource bundle
        DefaultResourceBundle resourceBundle = (DefaultResourceBundle) DefaultResourceBundle
                .getDefaultResourceBundle();
        // getResourceAsStream returns null when the file is not on the classpath.
        InputStream is = Run.class
                .getResourceAsStream("/cin/uvote/voting/client/resources/resource_bundle_texts.properties");
        // Texts are appended before graphics, which sets their order in the default bundle's list
        // of extra bundles.
        resourceBundle.getAdditionalResourceBundle().add(
                new PropertyResourceBundle(is));
        is.close();
        is = Run.class
                .getResourceAsStream("/cin/uvote/voting/client/resources/resource_bundle_graphics.properties");
        resourceBundle.getAdditionalResourceBundle().add(
                new PropertyResourceBundle(is));
        is.close();
        return resourceBundle;
    }
    
    private static SimulatorConfiguration getSimulatorConfiguration() throws Exception {
    	// Uses RESOURCES_PATH, unlike the other resources, which are read from the voting client
    	// folder.
    	InputStream stream = Run.class.getResourceAsStream(RESOURCES_PATH+"SimulatorConfiguration.xml");
    	try {
			// A separate one-class JAXB context is created here because the shared context does
			// not include SimulatorConfiguration.
			return (SimulatorConfiguration) JAXBContext.newInstance(SimulatorConfiguration.class).createUnmarshaller().unmarshal(stream);
    	} finally {
    		// Closes the stream whether the unmarshalling succeeds or throws.
    		stream.close();
    	}
    }
    
    /**
     * @return the {@link Transformer} instances (loaded from the classpath),
     *         one for each XML driven graphic object
     * @throws Exception
     *             if there is an internal error
     */
    private static Hashtable<String, Transformer> getXSLTTable()
            throws Exception {
        // load XSLT transformer
        TransformerFactory tf = TransformerFactory.newInstance();
        // Keys are the names of ResourceReferenceType constants, so callers look up each
        // transformer by the constant's name.
        Hashtable<String, Transformer> xsltTable = new Hashtable<String, Transformer>();
        InputStream is;
        Transformer tr;
        // Each block below follows the same steps: compile one stylesheet from the classpath,
        // close its stream, set output options, then store the transformer under its constant's
        // name.
        if (!xsltTable.containsKey(ResourceReferenceType.VOTER_XSLT.name())) {
            is = Run.class
                    .getResourceAsStream("/cin/uvote/voting/client/resources/voter.xslt");
            try {
                // The stylesheet is read fully while the transformer is built, so the stream can
                // be closed right after, even if compilation throws.
                tr = tf.newTransformer(new StreamSource(is));
            } finally {
                is.close();
            }
            // Output is written without the XML declaration and with indentation.
            tr.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            tr.setOutputProperty(OutputKeys.INDENT, "yes");
            xsltTable.put(ResourceReferenceType.VOTER_XSLT.name(), tr);
        }
        if (!xsltTable.containsKey(ResourceReferenceType.ELECTION_XSLT.name())) {
            is = Run.class
                    .getResourceAsStream("/cin/uvote/voting/client/resources/election.xslt");
            try {
                tr = tf.newTransformer(new StreamSource(is));
            } finally {
                is.close();
            }
            tr.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            tr.setOutputProperty(OutputKeys.INDENT, "yes");
            xsltTable.put(ResourceReferenceType.ELECTION_XSLT.name(), tr);
        }
        if (!xsltTable.containsKey(ResourceReferenceType.CANDIDATE_XSLT.name())) {
            is = Run.class
                    .getResourceAsStream("/cin/uvote/voting/client/resources/candidate.xslt");
            try {
                tr = tf.newTransformer(new StreamSource(is));
            } finally {
                is.close();
            }
            tr.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            tr.setOutputProperty(OutputKeys.INDENT, "yes");
            xsltTable.put(ResourceReferenceType.CANDIDATE_XSLT.name(), tr);
        }
        if (!xsltTable.containsKey(ResourceReferenceType.AFFILIATION_XSLT.name())) {
            is = Run.class
                    .getResourceAsStream(StaticConfiguration.affiliationXsltUri);
            try {
                tr = tf.newTransformer(new StreamSource(is));
            } finally {
                is.close();
            }
            tr.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            tr.setOutputProperty(OutputKeys.INDENT, "yes");
            xsltTable.put(ResourceReferenceType.AFFILIATION_XSLT.name(), tr);
        }
        if (!xsltTable.containsKey(ResourceReferenceType.REFERENDUM_OPTION_XSLT.name())) {
            is = Run.class
                    .getResourceAsStream("/cin/uvote/voting/client/resources/referendum_option.xslt");
            try {
                tr = tf.newTransformer(new StreamSource(is));
            } finally {
                is.close();
            }
            tr.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            tr.setOutputProperty(OutputKeys.INDENT, "yes");
            xsltTable.put(ResourceReferenceType.REFERENDUM_OPTION_XSLT.name(), tr);
        }
        if (!xsltTable.containsKey(ResourceReferenceType.CASTVOTE_XSLT.name())) {
            is = Run.class
                    .getResourceAsStream("/cin/uvote/voting/client/resources/castvote.xslt");
            try {
                tr = tf.newTransformer(new StreamSource(is));
            } finally {
                is.close();
            }
            tr.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            tr.setOutputProperty(OutputKeys.INDENT, "yes");
            xsltTable.put(ResourceReferenceType.CASTVOTE_XSLT.name(), tr);
        }
        // The table holds six transformers: voter, election, candidate, affiliation, referendum
        // option and cast vote.
        return xsltTable;
    }
}
