/*
 * EMF model interface for a behavior declaration with a name, a types string, Java parameters,
 * input port definitions and output ports.
 */
package bcn.lang;

import org.eclipse.emf.common.util.EList;

public interface BehaviorDef extends Declaration
{
	String getName();

	void setName(String value);

	String getTypes();

	void setTypes(String value);

	EList<JavaParam> getParams();

	EList<InputPortDef> getInputs();

	EList<PortDef> getOutputs();

}
