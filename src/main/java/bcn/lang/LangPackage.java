/*
 * EMF package metadata for the lang model: class IDs, feature IDs within each class, and accessors
 * for the EClass, EAttribute and EReference objects that describe them. eINSTANCE comes from
 * LangPackageImpl.init. The nested Literals interface reads every meta-object from eINSTANCE, so
 * it needs that instance built first. Class IDs run from 0 to 9 in declaration order. Each class's
 * feature IDs start at 0, and its _FEATURE_COUNT equals the number of those features.
 */
package bcn.lang;

import bcn.lang.impl.LangPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface LangPackage extends EPackage
{
	String eNAME = "lang";

	/**
	 * Key under which the package is found in EMF's package registry and in the namespace
	 * declarations of saved models.
	 */
	String eNS_URI = "http://www.Lang.bcn";

	String eNS_PREFIX = "lang";

	LangPackage eINSTANCE = LangPackageImpl.init();

	/**
	 * Class ID, the position of Controller among the package's classifiers; the feature IDs that
	 * follow are positions within that class.
	 */
	int CONTROLLER = 0;

	int CONTROLLER__PCKG = 0;

	int CONTROLLER__NAME = 1;

	int CONTROLLER__DECLS = 2;

	/**
	 * The count equals the number of feature IDs above it: PCKG 0, NAME 1 and DECLS 2 give 3.
	 */
	int CONTROLLER_FEATURE_COUNT = 3;

	int DECLARATION = 1;

	/**
	 * Declaration adds no features, so BehaviorDef, Instance and Connection each start their own
	 * feature IDs at 0.
	 */
	int DECLARATION_FEATURE_COUNT = 0;

	/**
	 * Per the accessors below, name and types are attributes, while params, inputs and outputs are
	 * references.
	 */
	int BEHAVIOR_DEF = 2;

	int BEHAVIOR_DEF__NAME = 0;

	int BEHAVIOR_DEF__TYPES = 1;

	int BEHAVIOR_DEF__PARAMS = 2;

	int BEHAVIOR_DEF__INPUTS = 3;

	int BEHAVIOR_DEF__OUTPUTS = 4;

	int BEHAVIOR_DEF_FEATURE_COUNT = 5;

	int JAVA_PARAM = 3;

	int JAVA_PARAM__TYPE = 0;

	int JAVA_PARAM__NAME = 1;

	int JAVA_PARAM_FEATURE_COUNT = 2;

	/**
	 * Influence and port are references to other model objects; buffer is a plain attribute.
	 */
	int INPUT_PORT_DEF = 4;

	int INPUT_PORT_DEF__INFLUENCE = 0;

	int INPUT_PORT_DEF__PORT = 1;

	int INPUT_PORT_DEF__BUFFER = 2;

	int INPUT_PORT_DEF_FEATURE_COUNT = 3;

	/**
	 * All five features are attributes, and min, max and dec are strings rather than numbers in
	 * the interface.
	 */
	int INFLUENCE_DEF = 5;

	int INFLUENCE_DEF__NAME = 0;

	int INFLUENCE_DEF__ARRAY = 1;

	int INFLUENCE_DEF__MIN = 2;

	int INFLUENCE_DEF__MAX = 3;

	int INFLUENCE_DEF__DEC = 4;

	int INFLUENCE_DEF_FEATURE_COUNT = 5;

	int PORT_DEF = 6;

	int PORT_DEF__TYPE = 0;

	int PORT_DEF__NAME = 1;

	int PORT_DEF__ARRAY = 2;

	int PORT_DEF_FEATURE_COUNT = 3;

	/**
	 * Behavior is an attribute holding a string, not a reference to a BehaviorDef; PortRef is the
	 * one that references an Instance.
	 */
	int INSTANCE = 7;

	int INSTANCE__BEHAVIOR = 0;

	int INSTANCE__TYPES = 1;

	int INSTANCE__NAME = 2;

	int INSTANCE_FEATURE_COUNT = 3;

	/**
	 * Both features are references: src holds one PortRef and dests holds a list of them.
	 */
	int CONNECTION = 8;

	int CONNECTION__SRC = 0;

	int CONNECTION__DESTS = 1;

	int CONNECTION_FEATURE_COUNT = 2;

	int PORT_REF = 9;

	/**
	 * Behavior is a reference to an Instance, while port and index are string attributes.
	 */
	int PORT_REF__BEHAVIOR = 0;

	int PORT_REF__PORT = 1;

	int PORT_REF__INDEX = 2;

	int PORT_REF_FEATURE_COUNT = 3;

	/**
	 * Each accessor returns the meta-object for the class or feature whose ID constant has the
	 * matching name above.
	 */
	EClass getController();

	EAttribute getController_Pckg();

	EAttribute getController_Name();

	EReference getController_Decls();

	EClass getDeclaration();

	EClass getBehaviorDef();

	EAttribute getBehaviorDef_Name();

	EAttribute getBehaviorDef_Types();

	EReference getBehaviorDef_Params();

	EReference getBehaviorDef_Inputs();

	EReference getBehaviorDef_Outputs();

	EClass getJavaParam();

	EAttribute getJavaParam_Type();

	EAttribute getJavaParam_Name();

	EClass getInputPortDef();

	EReference getInputPortDef_Influence();

	EReference getInputPortDef_Port();

	EAttribute getInputPortDef_Buffer();

	EClass getInfluenceDef();

	EAttribute getInfluenceDef_Name();

	EAttribute getInfluenceDef_Array();

	EAttribute getInfluenceDef_Min();

	EAttribute getInfluenceDef_Max();

	EAttribute getInfluenceDef_Dec();

	EClass getPortDef();

	EAttribute getPortDef_Type();

	EAttribute getPortDef_Name();

	EAttribute getPortDef_Array();

	EClass getInstance();

	EAttribute getInstance_Behavior();

	EAttribute getInstance_Types();

	EAttribute getInstance_Name();

	EClass getConnection();

	EReference getConnection_Src();

	EReference getConnection_Dests();

	EClass getPortRef();

	EReference getPortRef_Behavior();

	EAttribute getPortRef_Port();

	EAttribute getPortRef_Index();

	/**
	 * Returns the factory that creates objects of the classes described here.
	 */
	LangFactory getLangFactory();

	/**
	 * Caches each accessor result from eINSTANCE in a constant when the nested interface is first
	 * initialized.
	 */
	interface Literals
	{
		EClass CONTROLLER = eINSTANCE.getController();

		EAttribute CONTROLLER__PCKG = eINSTANCE.getController_Pckg();

		EAttribute CONTROLLER__NAME = eINSTANCE.getController_Name();

		EReference CONTROLLER__DECLS = eINSTANCE.getController_Decls();

		EClass DECLARATION = eINSTANCE.getDeclaration();

		EClass BEHAVIOR_DEF = eINSTANCE.getBehaviorDef();

		EAttribute BEHAVIOR_DEF__NAME = eINSTANCE.getBehaviorDef_Name();

		EAttribute BEHAVIOR_DEF__TYPES = eINSTANCE.getBehaviorDef_Types();

		EReference BEHAVIOR_DEF__PARAMS = eINSTANCE.getBehaviorDef_Params();

		EReference BEHAVIOR_DEF__INPUTS = eINSTANCE.getBehaviorDef_Inputs();

		EReference BEHAVIOR_DEF__OUTPUTS = eINSTANCE.getBehaviorDef_Outputs();

		EClass JAVA_PARAM = eINSTANCE.getJavaParam();

		EAttribute JAVA_PARAM__TYPE = eINSTANCE.getJavaParam_Type();

		EAttribute JAVA_PARAM__NAME = eINSTANCE.getJavaParam_Name();

		EClass INPUT_PORT_DEF = eINSTANCE.getInputPortDef();

		EReference INPUT_PORT_DEF__INFLUENCE = eINSTANCE.getInputPortDef_Influence();

		EReference INPUT_PORT_DEF__PORT = eINSTANCE.getInputPortDef_Port();

		EAttribute INPUT_PORT_DEF__BUFFER = eINSTANCE.getInputPortDef_Buffer();

		EClass INFLUENCE_DEF = eINSTANCE.getInfluenceDef();

		EAttribute INFLUENCE_DEF__NAME = eINSTANCE.getInfluenceDef_Name();

		EAttribute INFLUENCE_DEF__ARRAY = eINSTANCE.getInfluenceDef_Array();

		EAttribute INFLUENCE_DEF__MIN = eINSTANCE.getInfluenceDef_Min();

		EAttribute INFLUENCE_DEF__MAX = eINSTANCE.getInfluenceDef_Max();

		EAttribute INFLUENCE_DEF__DEC = eINSTANCE.getInfluenceDef_Dec();

		EClass PORT_DEF = eINSTANCE.getPortDef();

		EAttribute PORT_DEF__TYPE = eINSTANCE.getPortDef_Type();

		EAttribute PORT_DEF__NAME = eINSTANCE.getPortDef_Name();

		EAttribute PORT_DEF__ARRAY = eINSTANCE.getPortDef_Array();

		EClass INSTANCE = eINSTANCE.getInstance();

		EAttribute INSTANCE__BEHAVIOR = eINSTANCE.getInstance_Behavior();

		EAttribute INSTANCE__TYPES = eINSTANCE.getInstance_Types();

		EAttribute INSTANCE__NAME = eINSTANCE.getInstance_Name();

		EClass CONNECTION = eINSTANCE.getConnection();

		EReference CONNECTION__SRC = eINSTANCE.getConnection_Src();

		EReference CONNECTION__DESTS = eINSTANCE.getConnection_Dests();

		EClass PORT_REF = eINSTANCE.getPortRef();

		EReference PORT_REF__BEHAVIOR = eINSTANCE.getPortRef_Behavior();

		EAttribute PORT_REF__PORT = eINSTANCE.getPortRef_Port();

		EAttribute PORT_REF__INDEX = eINSTANCE.getPortRef_Index();
	}
}
