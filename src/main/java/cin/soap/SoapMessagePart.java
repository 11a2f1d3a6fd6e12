/*
 * Plain holder of the JAXB objects of one SOAP message, split into a body table and a header table
 * keyed by element local name. The getters hand out the tables themselves, so changes made through
 * them or through the add methods are seen by every holder of the part.
 */
package cin.soap;

import java.util.Hashtable;

/**
 * The objects carried by a SOAP message: body and header elements, each keyed by the local name
 * of its XML element.
 */
public class SoapMessagePart {

    /**
     * The body elements, keyed by element local name.
     */
    private Hashtable<String, Object> bodyElements = new Hashtable<String, Object>();
    /**
     * The header elements, keyed by element local name.
     */
    private Hashtable<String, Object> headerElements = new Hashtable<String, Object>();

    /**
     * Returns the body elements, keyed by element local name.
     *
     * @return the live table of body elements
     */
    public Hashtable<String, Object> getBodyElements() {
        return bodyElements;
    }

    /**
     * Returns the header elements, keyed by element local name.
     *
     * @return the live table of header elements
     */
    public Hashtable<String, Object> getHeaderElements() {
        return headerElements;
    }

    /**
     * Adds a body element.
     *
     * @param name the local name of the element
     * @param element the JAXB object of the element
     */
    public void addBodyElement(String name, Object element) {
        // Hashtable rejects a null name or element with NullPointerException, and a second element
        // with the same name replaces the first.
        bodyElements.put(name, element);
    }

    /**
     * Adds a header element.
     *
     * @param name the local name of the element
     * @param element the JAXB object of the element
     */
    public void addHeaderElement(String name, Object element) {
        // Same rules as for body elements: no nulls, and the last element added under a name wins.
        headerElements.put(name, element);
    }
}
