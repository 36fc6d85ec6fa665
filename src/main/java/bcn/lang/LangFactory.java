/*
 * Factory interface for the lang model, with one create method per model class and access to
 * LangPackage. The eINSTANCE constant is set from LangFactoryImpl.init when the interface is
 * initialized.
 */
package bcn.lang;

import bcn.lang.impl.LangFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface LangFactory extends EFactory
{
	LangFactory eINSTANCE = LangFactoryImpl.init();

	Controller createController();

	Declaration createDeclaration();

	BehaviorDef createBehaviorDef();

	JavaParam createJavaParam();

	InputPortDef createInputPortDef();

	InfluenceDef createInfluenceDef();

	PortDef createPortDef();

	Instance createInstance();

	Connection createConnection();

	PortRef createPortRef();

	LangPackage getLangPackage();

} // LangFactory
