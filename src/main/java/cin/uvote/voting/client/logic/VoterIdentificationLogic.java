/*
 * Builds a voter-identification request from a username, a password and an event identifier, sends
 * it through the election office client pool, and returns the voter named in the reply. The
 * request goes out as the body element VoterIdentificationRequest, and the reply is read from the
 * body element VoterIdentificationResponse. The pool is the only state, and every call uses it.
 */
package cin.uvote.voting.client.logic;

import cin.net.exceptions.NetworkException;
import cin.soap.SoapFaultException;
import cin.soap.SoapMessagePart;
import cin.uvote.voting.client.communication.CEOSoapClientOperationPool;
import cin.uvote.xmldata.ceo.voting.VoterIdentificationRequest;
import cin.uvote.xmldata.ceo.voting.VoterIdentificationResponse;
import cin.uvote.xmldata.core.AuthenticationTokenStructure;
import cin.uvote.xmldata.core.Voter;

import java.io.IOException;

import javax.xml.bind.JAXBException;

import oasis.names.tc.evs.schema.eml.EventIdentifierStructure;

/**
 * Identifies the voter through the election office from the voter's username and password.
 */
public class VoterIdentificationLogic {

    /**
     * The client of the election office.
     */
    private CEOSoapClientOperationPool ceoSoapAction;

    /**
     * Creates an instance.
     *
     * @param ceoSoapAction the client of the election office
     */
    public VoterIdentificationLogic(CEOSoapClientOperationPool ceoSoapAction) {
        // The pool is stored as given. A null pool fails only later, at the first identifyVoter
        // call.
        this.ceoSoapAction = ceoSoapAction;
    }

    /**
     * Asks the election office which voter the credentials identify in the event.
     *
     * @param username the voter's username
     * @param password the voter's password
     * @param eventIdentifier the election event
     * @return the voter
     * @throws SoapFaultException if the office refuses the credentials
     */
    public Voter identifyVoter(String username, String password, EventIdentifierStructure eventIdentifier)
            throws IOException, JAXBException, SoapFaultException, NetworkException {
        // A fresh token and request are built on each call, so this object keeps no credentials
        // between calls.
        AuthenticationTokenStructure token = new AuthenticationTokenStructure();
        token.setUsername(username);
        token.setPassword(password);
        VoterIdentificationRequest request = new VoterIdentificationRequest();
        request.setAuthenticationToken(token);
        request.setEventIdentifier(eventIdentifier);
        SoapMessagePart part = new SoapMessagePart();
        // The body key names the element the request is sent as, and it matches the request
        // class's XML root element name.
        part.addBodyElement("VoterIdentificationRequest", request);
        // Errors from the exchange pass to the caller uncaught, including the office's refusal as
        // SoapFaultException.
        part = ceoSoapAction.call(CEOSoapClientOperationPool.VOTER_IDENTIFICATION, part);
        // The cast assumes the element under this key is a VoterIdentificationResponse; any other
        // type raises ClassCastException. A response without a voter makes the method return null.
        return ((VoterIdentificationResponse) part.getBodyElements().get("VoterIdentificationResponse")).getVoter();
    }
}
