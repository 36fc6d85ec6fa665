/*
 * Input port model that joins a PortDef with an InfluenceDef and a buffer string.
 */
package bcn.lang;

import org.eclipse.emf.ecore.EObject;

public interface InputPortDef extends EObject
{
	InfluenceDef getInfluence();

	void setInfluence(InfluenceDef value);

	PortDef getPort();

	void setPort(PortDef value);

	String getBuffer();

	void setBuffer(String value);

}
