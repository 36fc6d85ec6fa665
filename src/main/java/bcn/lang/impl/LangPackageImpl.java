/*
 * Builds the metamodel for the lang language: ten classes, from Controller down to PortRef, with
 * their string attributes and their containment or cross references. It then registers that
 * metamodel under its namespace. init() drives the required order: it obtains or constructs the
 * package, calls createPackageContents to make the class and feature objects, calls
 * initializePackageContents to name, type and link them, freezes it, and puts it in the global
 * registry. The feature getters fetch features by position in each class's feature list. They
 * therefore depend on the order of the creation calls and only work once those calls have run.
 * Boolean guards make each build step run once per instance, and a static flag makes init build
 * only once.
 */
package bcn.lang.impl;

import bcn.lang.BehaviorDef;
import bcn.lang.Connection;
import bcn.lang.Controller;
import bcn.lang.Declaration;
import bcn.lang.InfluenceDef;
import bcn.lang.InputPortDef;
import bcn.lang.Instance;
import bcn.lang.JavaParam;
import bcn.lang.LangFactory;
import bcn.lang.LangPackage;
import bcn.lang.PortDef;
import bcn.lang.PortRef;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class LangPackageImpl extends EPackageImpl implements LangPackage {
	/**
	 * Holds the Controller class object. Like the other EClass fields below, it stays null until
	 * createPackageContents runs, so a feature getter called before then throws a
	 * NullPointerException when it dereferences the field.
	 */
	private EClass controllerEClass = null;

	/**
	 * Declaration has no features of its own; it exists as the common supertype that
	 * initializePackageContents gives to BehaviorDef, Instance and Connection.
	 */
	private EClass declarationEClass = null;

	private EClass behaviorDefEClass = null;

	private EClass javaParamEClass = null;

	private EClass inputPortDefEClass = null;

	private EClass influenceDefEClass = null;

	private EClass portDefEClass = null;

	/**
	 * Instance is the only class that is the target of a non-containing reference
	 * (PortRef.behavior), set up later in initializePackageContents.
	 */
	private EClass instanceEClass = null;

	private EClass connectionEClass = null;

	/**
	 * PortRef objects are held by containment in Connection.src and Connection.dests.
	 */
	private EClass portRefEClass = null;

	/**
	 * The constructor is private, so the only way to obtain an instance from outside this class is
	 * through init().
	 */
	private LangPackageImpl() {
		// Passes the namespace constant and the shared factory to the superclass; getLangFactory
		// later returns that factory, cast back to LangFactory.
		super(eNS_URI, LangFactory.eINSTANCE);
	}

	/**
	 * Static, so the flag covers the whole class: after the first init() call, every later call
	 * takes the registry branch instead of building again.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model.
	 * <p>Invocation of this method will not affect the package once it
	 * has been initialized.
	 * @see bcn.lang.LangPackage#eNS_URI
	 */
	public static LangPackage init() {
		// Already built, so init looks the package up by namespace in the registry that the first
		// call filled.
		if (isInited) {
			return (LangPackage)Registry.INSTANCE.getEPackage(LangPackage.eNS_URI);
		}
		// Obtain or create package
		LangPackageImpl theLangPackage = (LangPackageImpl)(Registry.INSTANCE.get(eNS_URI) instanceof LangPackageImpl ? Registry.INSTANCE.get(eNS_URI) : new LangPackageImpl());

		// Raised before the build steps run, so a repeated call to init during or after the build
		// takes the early registry branch rather than starting a second build.
		isInited = true;

		// Create package meta-data objects
		theLangPackage.createPackageContents();

		// Initialize created meta-data
		theLangPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theLangPackage.freeze();

		
		// Update the registry and return the package
		Registry.INSTANCE.put(LangPackage.eNS_URI, theLangPackage);
		// The returned object is the same one just put in the registry, so callers and later
		// registry lookups share one frozen package.
		return theLangPackage;
	}


	public EClass getController() {
		return controllerEClass;
	}

	public EAttribute getController_Pckg() {
		// Index 0 is the first feature created for Controller in createPackageContents (pckg), so
		// the index here must follow that call order; if the calls were reordered, this cast could
		// fail or return the wrong feature.
		return (EAttribute)controllerEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getController_Name() {
		return (EAttribute)controllerEClass.getEStructuralFeatures().get(1);
	}

	public EReference getController_Decls() {
		// Decls is the third feature created for Controller, after pckg and name, which is why it
		// is read at index 2 and cast to EReference rather than EAttribute.
		return (EReference)controllerEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDeclaration() {
		// Declaration carries no features, so it has no feature getters of its own.
		return declarationEClass;
	}

	public EClass getBehaviorDef() {
		return behaviorDefEClass;
	}

	public EAttribute getBehaviorDef_Name() {
		return (EAttribute)behaviorDefEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getBehaviorDef_Types() {
		return (EAttribute)behaviorDefEClass.getEStructuralFeatures().get(1);
	}

	public EReference getBehaviorDef_Params() {
		return (EReference)behaviorDefEClass.getEStructuralFeatures().get(2);
	}

	public EReference getBehaviorDef_Inputs() {
		return (EReference)behaviorDefEClass.getEStructuralFeatures().get(3);
	}

	public EReference getBehaviorDef_Outputs() {
		// Outputs is the fifth feature created for BehaviorDef (after name, types, params and
		// inputs), which gives index 4.
		return (EReference)behaviorDefEClass.getEStructuralFeatures().get(4);
	}

	public EClass getJavaParam() {
		return javaParamEClass;
	}

	public EAttribute getJavaParam_Type() {
		return (EAttribute)javaParamEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getJavaParam_Name() {
		return (EAttribute)javaParamEClass.getEStructuralFeatures().get(1);
	}

	public EClass getInputPortDef() {
		return inputPortDefEClass;
	}

	public EReference getInputPortDef_Influence() {
		// For InputPortDef the references come first: influence at index 0 and port at index 1,
		// with the buffer attribute at index 2, matching the creation order.
		return (EReference)inputPortDefEClass.getEStructuralFeatures().get(0);
	}

	public EReference getInputPortDef_Port() {
		return (EReference)inputPortDefEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getInputPortDef_Buffer() {
		return (EAttribute)inputPortDefEClass.getEStructuralFeatures().get(2);
	}

	public EClass getInfluenceDef() {
		return influenceDefEClass;
	}

	public EAttribute getInfluenceDef_Name() {
		return (EAttribute)influenceDefEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getInfluenceDef_Array() {
		return (EAttribute)influenceDefEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getInfluenceDef_Min() {
		return (EAttribute)influenceDefEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getInfluenceDef_Max() {
		return (EAttribute)influenceDefEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getInfluenceDef_Dec() {
		// Dec is the fifth and last InfluenceDef feature, following name, array, min and max,
		// hence index 4.
		return (EAttribute)influenceDefEClass.getEStructuralFeatures().get(4);
	}

	public EClass getPortDef() {
		return portDefEClass;
	}

	public EAttribute getPortDef_Type() {
		return (EAttribute)portDefEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPortDef_Name() {
		return (EAttribute)portDefEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPortDef_Array() {
		return (EAttribute)portDefEClass.getEStructuralFeatures().get(2);
	}

	public EClass getInstance() {
		return instanceEClass;
	}

	public EAttribute getInstance_Behavior() {
		return (EAttribute)instanceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getInstance_Types() {
		return (EAttribute)instanceEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getInstance_Name() {
		return (EAttribute)instanceEClass.getEStructuralFeatures().get(2);
	}
	public EClass getConnection() {
		return connectionEClass;
	}

	public EReference getConnection_Src() {
		return (EReference)connectionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getConnection_Dests() {
		return (EReference)connectionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPortRef() {
		return portRefEClass;
	}

	public EReference getPortRef_Behavior() {
		// Behavior is the only reference on PortRef and sits at index 0; port and index follow as
		// attributes at 1 and 2.
		return (EReference)portRefEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPortRef_Port() {
		return (EAttribute)portRefEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPortRef_Index() {
		return (EAttribute)portRefEClass.getEStructuralFeatures().get(2);
	}

	public LangFactory getLangFactory() {
		// Returns the factory handed to the superclass in the constructor, cast to the lang
		// factory interface.
		return (LangFactory)getEFactoryInstance();
	}

	/**
	 * Per-instance guard for createPackageContents; it is independent of the static init flag, so
	 * a direct call still builds only once per object.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Returns at once on every call after the first, so the EClass fields are never replaced
		// by fresh objects that would break getters already handed out.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		controllerEClass = createEClass(CONTROLLER);
		// The order of these feature calls fixes each feature's position in the class's list,
		// which the getters above index into; the second argument is the feature ID constant for
		// that slot.
		createEAttribute(controllerEClass, CONTROLLER__PCKG);
		createEAttribute(controllerEClass, CONTROLLER__NAME);
		createEReference(controllerEClass, CONTROLLER__DECLS);

		// Declaration gets a class object but no features, since it only serves as a supertype.
		declarationEClass = createEClass(DECLARATION);

		behaviorDefEClass = createEClass(BEHAVIOR_DEF);
		createEAttribute(behaviorDefEClass, BEHAVIOR_DEF__NAME);
		// BehaviorDef gets two attributes followed by three references, giving positions 0 to 4
		// that getBehaviorDef_Name through getBehaviorDef_Outputs depend on.
		createEAttribute(behaviorDefEClass, BEHAVIOR_DEF__TYPES);
		createEReference(behaviorDefEClass, BEHAVIOR_DEF__PARAMS);
		createEReference(behaviorDefEClass, BEHAVIOR_DEF__INPUTS);
		createEReference(behaviorDefEClass, BEHAVIOR_DEF__OUTPUTS);

		javaParamEClass = createEClass(JAVA_PARAM);
		createEAttribute(javaParamEClass, JAVA_PARAM__TYPE);
		createEAttribute(javaParamEClass, JAVA_PARAM__NAME);

		inputPortDefEClass = createEClass(INPUT_PORT_DEF);
		// Unlike most classes here, InputPortDef creates its references before its attribute, so
		// buffer ends up at position 2.
		createEReference(inputPortDefEClass, INPUT_PORT_DEF__INFLUENCE);
		createEReference(inputPortDefEClass, INPUT_PORT_DEF__PORT);
		createEAttribute(inputPortDefEClass, INPUT_PORT_DEF__BUFFER);

		influenceDefEClass = createEClass(INFLUENCE_DEF);
		createEAttribute(influenceDefEClass, INFLUENCE_DEF__NAME);
		createEAttribute(influenceDefEClass, INFLUENCE_DEF__ARRAY);
		createEAttribute(influenceDefEClass, INFLUENCE_DEF__MIN);
		createEAttribute(influenceDefEClass, INFLUENCE_DEF__MAX);
		createEAttribute(influenceDefEClass, INFLUENCE_DEF__DEC);

		portDefEClass = createEClass(PORT_DEF);
		createEAttribute(portDefEClass, PORT_DEF__TYPE);
		createEAttribute(portDefEClass, PORT_DEF__NAME);
		createEAttribute(portDefEClass, PORT_DEF__ARRAY);

		instanceEClass = createEClass(INSTANCE);
		createEAttribute(instanceEClass, INSTANCE__BEHAVIOR);
		createEAttribute(instanceEClass, INSTANCE__TYPES);
		createEAttribute(instanceEClass, INSTANCE__NAME);

		connectionEClass = createEClass(CONNECTION);
		// Connection has only references: one source port reference and a list of destination port
		// references.
		createEReference(connectionEClass, CONNECTION__SRC);
		createEReference(connectionEClass, CONNECTION__DESTS);

		portRefEClass = createEClass(PORT_REF);
		// PortRef mixes kinds: a reference first, then two attributes, matching
		// getPortRef_Behavior, getPortRef_Port and getPortRef_Index.
		createEReference(portRefEClass, PORT_REF__BEHAVIOR);
		createEAttribute(portRefEClass, PORT_REF__PORT);
		createEAttribute(portRefEClass, PORT_REF__INDEX);
	}

	/**
	 * Per-instance guard for initializePackageContents, kept separate from isCreated so the two
	 * steps are tracked independently.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// It must run after createPackageContents, because every getter used below reads the
		// EClass fields and their feature lists, which would otherwise be null or empty.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("lang");
		// Sets the namespace prefix and URI used when model instances are serialized.
		setNsPrefix("lang");
		setNsURI("http://www.Lang.bcn");

		// Add supertypes to classes
		behaviorDefEClass.getESuperTypes().add(getDeclaration());
		// Instance and Connection, like BehaviorDef on the line above, take Declaration as
		// supertype, which lets all three be stored in Controller.decls, whose type is
		// Declaration.
		instanceEClass.getESuperTypes().add(getDeclaration());
		connectionEClass.getESuperTypes().add(getDeclaration());

		// Initialize classes and features
		initEClass(controllerEClass, Controller.class, "Controller", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Bounds 0 and 1 make pckg an optional single string whose default is null; every
		// attribute in this package uses this same form.
		initEAttribute(getController_Pckg(), ecorePackage.getEString(), "pckg", null, 0, 1, Controller.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getController_Name(), ecorePackage.getEString(), "name", null, 0, 1, Controller.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An upper bound of -1 means unbounded, so decls is a list; being composite, it makes the
		// Controller the container of each declaration in it.
		initEReference(getController_Decls(), this.getDeclaration(), null, "decls", null, 0, -1, Controller.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(declarationEClass, Declaration.class, "Declaration", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(behaviorDefEClass, BehaviorDef.class, "BehaviorDef", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBehaviorDef_Name(), ecorePackage.getEString(), "name", null, 0, 1, BehaviorDef.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBehaviorDef_Types(), ecorePackage.getEString(), "types", null, 0, 1, BehaviorDef.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Params, inputs and outputs are all unbounded containment lists, so a BehaviorDef owns
		// its JavaParam, InputPortDef and PortDef children.
		initEReference(getBehaviorDef_Params(), this.getJavaParam(), null, "params", null, 0, -1, BehaviorDef.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBehaviorDef_Inputs(), this.getInputPortDef(), null, "inputs", null, 0, -1, BehaviorDef.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBehaviorDef_Outputs(), this.getPortDef(), null, "outputs", null, 0, -1, BehaviorDef.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(javaParamEClass, JavaParam.class, "JavaParam", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getJavaParam_Type(), ecorePackage.getEString(), "type", null, 0, 1, JavaParam.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJavaParam_Name(), ecorePackage.getEString(), "name", null, 0, 1, JavaParam.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(inputPortDefEClass, InputPortDef.class, "InputPortDef", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Influence and port are single-valued containments, so each InputPortDef holds at most
		// one InfluenceDef and one PortDef of its own.
		initEReference(getInputPortDef_Influence(), this.getInfluenceDef(), null, "influence", null, 0, 1, InputPortDef.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getInputPortDef_Port(), this.getPortDef(), null, "port", null, 0, 1, InputPortDef.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Buffer is typed as a string like every other attribute, so any numeric meaning has to be
		// parsed by whoever reads the model.
		initEAttribute(getInputPortDef_Buffer(), this.ecorePackage.getEString(), "buffer", null, 0, 1, InputPortDef.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(influenceDefEClass, InfluenceDef.class, "InfluenceDef", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInfluenceDef_Name(), ecorePackage.getEString(), "name", null, 0, 1, InfluenceDef.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInfluenceDef_Array(), ecorePackage.getEString(), "array", null, 0, 1, InfluenceDef.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Min, max and dec are declared as strings too, so this metamodel performs no numeric
		// conversion or range check on them.
		initEAttribute(getInfluenceDef_Min(), ecorePackage.getEString(), "min", null, 0, 1, InfluenceDef.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInfluenceDef_Max(), ecorePackage.getEString(), "max", null, 0, 1, InfluenceDef.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInfluenceDef_Dec(), ecorePackage.getEString(), "dec", null, 0, 1, InfluenceDef.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(portDefEClass, PortDef.class, "PortDef", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPortDef_Type(), ecorePackage.getEString(), "type", null, 0, 1, PortDef.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPortDef_Name(), ecorePackage.getEString(), "name", null, 0, 1, PortDef.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPortDef_Array(), ecorePackage.getEString(), "array", null, 0, 1, PortDef.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(instanceEClass, Instance.class, "Instance", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInstance_Behavior(), ecorePackage.getEString(), "behavior", null, 0, 1, Instance.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInstance_Types(), ecorePackage.getEString(), "types", null, 0, 1, Instance.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInstance_Name(), ecorePackage.getEString(), "name", null, 0, 1, Instance.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(connectionEClass, Connection.class, "Connection", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Src is a single contained PortRef, while dests on the next call is an unbounded list of
		// contained PortRefs.
		initEReference(getConnection_Src(), this.getPortRef(), null, "src", null, 0, 1, Connection.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConnection_Dests(), this.getPortRef(), null, "dests", null, 0, -1, Connection.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(portRefEClass, PortRef.class, "PortRef", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Behavior is not composite and resolves proxies, so a PortRef only points at an Instance
		// owned elsewhere; this is why PortRefImpl.getBehavior resolves proxies when read.
		initEReference(getPortRef_Behavior(), this.getInstance(), null, "behavior", null, 0, 1, PortRef.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPortRef_Port(), ecorePackage.getEString(), "port", null, 0, 1, PortRef.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Index is stored as a string, not an integer, so a value such as "2" stays text in the
		// model.
		initEAttribute(getPortRef_Index(), ecorePackage.getEString(), "index", null, 0, 1, PortRef.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //LangPackageImpl
