/*
 * Ballot box client that adds nothing of its own; all behaviour comes from
 * SoapClientOperationPool, and the class gives the ballot box pool a separate type.
 */
package cin.uvote.voting.client.communication;

import cin.soap.client.SoapClientOperationPool;

import javax.xml.bind.JAXBContext;

/**
 * Client of the ballot box: sends the cast votes to the urls of the pool.
 */
public class CBBSoapClientOperationPool extends SoapClientOperationPool {

    /**
     * Creates an instance.
     *
     * @param jaxbContext the JAXB context of the voting messages
     */
    public CBBSoapClientOperationPool(JAXBContext jaxbContext) {
        super(jaxbContext);
    }
}
