/*
 * JAXB type pairing a username with a password. VoterIdentificationLogic fills it through the
 * setters before sending, and the simulator configuration exposes it through the getters. In XML,
 * Username comes before Password as propOrder sets, although the fields are declared the other way
 * round.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Username and password of a voter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AuthenticationTokenStructure", propOrder = {
    "username",
    "password"
})
public class AuthenticationTokenStructure implements Serializable
{
    private static final long serialVersionUID = -6921692654056874783L;

    // Stored and marshalled exactly as given; this class does no hashing or masking.
    @XmlElement(name = "Password")
    protected String password;

    @XmlElement(name = "Username")
    protected String username;

    /**
     * Gets the value of the password property.
     *
     */
    public String getPassword()
    {
        return this.password;
    }

    /**
     * Gets the value of the username property.
     *
     */
    public String getUsername()
    {
        return this.username;
    }

    /**
     * Sets the value of the password property.
     *
     */
    public void setPassword(String value)
    {
        this.password = value;
    }

    /**
     * Sets the value of the username property.
     *
     */
    public void setUsername(String value)
    {
        this.username = value;
    }

}
