/*
 * Generates Java source files from a parsed controller model through the Xtext IGenerator entry
 * point. doGenerate hands the resource to generate(Resource, ...), which picks one Controller and
 * passes it to generate(Controller, ...). That method first emits each BehaviorDef declaration
 * through generate(BehaviorDef, ...), then writes the controller's own two files. Every file is
 * built line by line in a StringConcatenation and handed to IFileSystemAccess: abstract "_stub"
 * files go to the default output and editable subclasses go to the SKELETONS output. The get_
 * getters emitted for behaviors must match the calls that portRef writes into the controller stub.
 */
package bcn.generator;

import bcn.lang.BehaviorDef;
import bcn.lang.Connection;
import bcn.lang.Controller;
import bcn.lang.Declaration;
import bcn.lang.InfluenceDef;
import bcn.lang.InputPortDef;
import bcn.lang.Instance;
import bcn.lang.JavaParam;
import bcn.lang.PortDef;
import bcn.lang.PortRef;

import com.google.common.base.Objects;
import com.google.common.collect.Iterators;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.generator.IFileSystemAccess;
import org.eclipse.xtext.generator.IGenerator;
import org.eclipse.xtext.xbase.lib.IteratorExtensions;

/**
 * Xtext generator that turns one parsed controller model into Java sources. Each behavior gets a
 * regenerable abstract "_stub" class plus a concrete subclass that is written once for the user to
 * edit, and the controller gets the same pair.
 */
@SuppressWarnings("all")
public class LangGenerator implements IGenerator {
  @Override
  public void doGenerate(final Resource resource, final IFileSystemAccess fsa) {
    // Passes the arguments on unchanged; the Resource overload does the selection.
    this.generate(resource, fsa);
  }
  
  /**
   * Only the first Controller found in the resource's content tree is generated; any later ones
   * are ignored. A resource that holds none, such as an empty file, generates nothing.
   */
  public void generate(final Resource resource, final IFileSystemAccess fsa) {
    // getAllContents walks the resource's whole containment tree depth-first, not just its
    // top-level objects.
    final TreeIterator<EObject> allContents = resource.getAllContents();
    // Iterators.filter is lazy and yields only the Controller instances, in tree order.
    final Iterator<Controller> allControllers = Iterators.<Controller>filter(allContents, Controller.class);
    // head returns the first element, or null when the iterator is empty, which is what the null
    // check below relies on.
    final Controller controller = IteratorExtensions.<Controller>head(allControllers);
    if (controller != null) {
      this.generate(controller, fsa);
    }
  }
  
  /**
   * Emits the behavior files first, then the controller stub and skeleton. Only Instance and
   * Connection declarations feed the controller text, and each kind is scanned in its own pass
   * over decls. Declaration order is therefore kept within each kind, and fields, connections and
   * scheduler arguments all follow it.
   */
  public void generate(final Controller controller, final IFileSystemAccess fsa) {
    EList<Declaration> _decls = controller.getDecls();
    for (final Declaration decl : _decls) {
      // BehaviorDefs are generated into the controller's package; other declaration kinds are
      // skipped in this pass.
      if ((decl instanceof BehaviorDef)) {
        String _pckg = controller.getPckg();
        this.generate(((BehaviorDef)decl), fsa, _pckg);
      }
    }
    String _pckg_1 = controller.getPckg();
    String _plus = (_pckg_1 + "_stub/");
    String _name = controller.getName();
    String _plus_1 = (_plus + _name);
    // For pckg "demo" and name "Ctl" this gives "demo_stub/Ctl_stub.java". The package text is
    // used directly as the directory, and the stub package is the user package with "_stub"
    // appended.
    final String path = (_plus_1 + "_stub.java");
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("package ");
    String _pckg_2 = controller.getPckg();
    // The second argument of StringConcatenation.append is the indentation applied to any further
    // lines of a multi-line value; a single-line name is unaffected.
    _builder.append(_pckg_2, "");
    _builder.append("_stub;");
    // newLineIfNotEmpty ends the line only when it holds something besides whitespace, while
    // newLine always breaks.
    _builder.newLineIfNotEmpty();
    _builder.newLine();
    _builder.append("import com.cyberbotics.webots.controller.Robot;");
    _builder.newLine();
    _builder.append("import java.util.Random;");
    _builder.newLine();
    _builder.append("import bcn.Scheduler;");
    _builder.newLine();
    _builder.append("import bcn.coord.*;");
    _builder.newLine();
    // The wildcard import of the user package lets the stub name the concrete behavior classes,
    // which live there rather than in the _stub package.
    _builder.append("import ");
    String _pckg_3 = controller.getPckg();
    _builder.append(_pckg_3, "");
    _builder.append(".*;");
    _builder.newLineIfNotEmpty();
    _builder.newLine();
    _builder.newLine();
    // The controller stub is abstract; the subclass in the user package has to implement
    // setupAndRun.
    _builder.append("public abstract class ");
    String _name_1 = controller.getName();
    _builder.append(_name_1, "");
    _builder.append("_stub {");
    _builder.newLineIfNotEmpty();
    _builder.append("    ");
    _builder.newLine();
    // The scheduler field is assigned only inside connectAndRun, right before run() is called.
    _builder.append("    ");
    _builder.append("protected Scheduler scheduler;");
    _builder.newLine();
    {
      // One protected field per Instance. The type is the behavior name followed directly, with no
      // space, by the instance's types text. For example, instance "left" of behavior "Motor" is
      // written as a field of that type named "left".
      EList<Declaration> _decls_1 = controller.getDecls();
      for(final Declaration decl_1 : _decls_1) {
        {
          if ((decl_1 instanceof Instance)) {
            _builder.append("    ");
            _builder.append("protected ");
            String _behavior = ((Instance)decl_1).getBehavior();
            _builder.append(_behavior, "    ");
            String _types = ((Instance)decl_1).getTypes();
            _builder.append(_types, "    ");
            _builder.append(" ");
            String _name_2 = ((Instance)decl_1).getName();
            _builder.append(_name_2, "    ");
            _builder.append(";");
            _builder.newLineIfNotEmpty();
          }
        }
      }
    }
    _builder.append("    ");
    _builder.newLine();
    _builder.append("    ");
    _builder.newLine();
    _builder.append("    ");
    // The skeleton's setupAndRun assigns the instance fields and then calls connectAndRun.
    _builder.append("public abstract void setupAndRun();");
    _builder.newLine();
    _builder.append("    ");
    _builder.newLine();
    _builder.append("    ");
    _builder.newLine();
    _builder.append("    ");
    // The overloads chain with defaults: a time step of 32, then a Random seeded with 0. Runs that
    // rely on the defaults therefore draw the same random sequence every time.
    _builder.append("protected void connectAndRun(Robot robot) {");
    _builder.newLine();
    _builder.append("        ");
    _builder.append("connectAndRun(robot, 32);");
    _builder.newLine();
    _builder.append("    ");
    _builder.append("}");
    _builder.newLine();
    _builder.append("    ");
    _builder.newLine();
    _builder.append("    ");
    _builder.newLine();
    _builder.append("    ");
    _builder.append("protected void connectAndRun(Robot robot, int timeStep) {");
    _builder.newLine();
    _builder.append("        ");
    _builder.append("connectAndRun(robot, timeStep, new Random(0));");
    _builder.newLine();
    _builder.append("    ");
    _builder.append("}");
    _builder.newLine();
    _builder.append("    ");
    _builder.newLine();
    _builder.append("    ");
    _builder.newLine();
    _builder.append("    ");
    // The full overload wires all connections first, then builds the scheduler with every instance
    // and runs it.
    _builder.append("protected void connectAndRun(Robot robot, int timeStep, Random rnd) {");
    _builder.newLine();
    _builder.append("        ");
    _builder.append("// connect behaviors");
    _builder.newLine();
    {
      // One connectTo statement per Connection, in declaration order. For source a.out with
      // destinations b.in and c.in[2], the generated line is "a.get_out().connectTo(b.get_in(),
      // c.get_in(2));".
      EList<Declaration> _decls_2 = controller.getDecls();
      for(final Declaration decl_2 : _decls_2) {
        {
          if ((decl_2 instanceof Connection)) {
            _builder.append("        ");
            PortRef _src = ((Connection)decl_2).getSrc();
            String _portRef = this.portRef(_src);
            _builder.append(_portRef, "        ");
            _builder.append(".connectTo(");
            EList<PortRef> _dests = ((Connection)decl_2).getDests();
            // listPortRefs needs at least one destination in the list.
            String _listPortRefs = this.listPortRefs(_dests);
            _builder.append(_listPortRefs, "        ");
            _builder.append(");");
            _builder.newLineIfNotEmpty();
          }
        }
      }
    }
    _builder.append("        ");
    _builder.append("// run scheduler");
    _builder.newLine();
    _builder.append("        ");
    // The constructor call is left open so that each Instance name can be appended as ", name" in
    // declaration order, e.g. "new Scheduler(robot, timeStep, rnd, left, right)". With no
    // instances the call closes right after rnd.
    _builder.append("scheduler = new Scheduler(robot, timeStep, rnd");
    {
      EList<Declaration> _decls_3 = controller.getDecls();
      for(final Declaration decl_3 : _decls_3) {
        {
          if ((decl_3 instanceof Instance)) {
            _builder.append(", ");
            String _name_3 = ((Instance)decl_3).getName();
            _builder.append(_name_3, "        ");
          }
        }
      }
    }
    _builder.append(");");
    _builder.newLineIfNotEmpty();
    _builder.append("        ");
    // The connections are emitted above this line, so every port is wired before the scheduler
    // runs.
    _builder.append("scheduler.run();");
    _builder.newLine();
    _builder.append("    ");
    _builder.append("}");
    _builder.newLine();
    _builder.newLine();
    _builder.append("}");
    _builder.newLine();
    // The stub goes to the default output configuration, unlike the skeleton further down.
    fsa.generateFile(path, _builder);
    // The concrete controller goes to "<pckg>/<Name>.java" and is the class the user edits, so it is
    // written only while it does not exist. Only the _stub file holds generated wiring.
    String _pckg_4 = controller.getPckg();
    String _plus_2 = (_pckg_4 + "/");
    String _name_4 = controller.getName();
    String _plus_3 = (_plus_2 + _name_4);
    final String pathMain = (_plus_3 + ".java");
    StringConcatenation _builder_1 = new StringConcatenation();
    _builder_1.append("package ");
    String _pckg_5 = controller.getPckg();
    _builder_1.append(_pckg_5, "");
    _builder_1.append(";");
    _builder_1.newLineIfNotEmpty();
    _builder_1.newLine();
    _builder_1.newLine();
    // The skeleton extends the stub by its qualified name, pckg + "_stub." + name. The two classes
    // sit in different packages, and this file has no import for the stub.
    _builder_1.append("public class ");
    String _name_5 = controller.getName();
    _builder_1.append(_name_5, "");
    _builder_1.append(" extends ");
    String _pckg_6 = controller.getPckg();
    _builder_1.append(_pckg_6, "");
    _builder_1.append("_stub.");
    String _name_6 = controller.getName();
    _builder_1.append(_name_6, "");
    _builder_1.append("_stub {");
    _builder_1.newLineIfNotEmpty();
    _builder_1.append("    ");
    _builder_1.newLine();
    _builder_1.append("    ");
    // main creates the controller and calls setupAndRun, the abstract entry point declared in the
    // stub.
    _builder_1.append("static public void main(String[] args) {");
    _builder_1.newLine();
    _builder_1.append("        ");
    String _name_7 = controller.getName();
    _builder_1.append(_name_7, "        ");
    _builder_1.append(" controller = new ");
    String _name_8 = controller.getName();
    _builder_1.append(_name_8, "        ");
    _builder_1.append("();");
    _builder_1.newLineIfNotEmpty();
    _builder_1.append("        ");
    _builder_1.append("controller.setupAndRun();");
    _builder_1.newLine();
    _builder_1.append("    ");
    _builder_1.append("}");
    _builder_1.newLine();
    _builder_1.append("    ");
    _builder_1.newLine();
    _builder_1.append("    ");
    _builder_1.newLine();
    _builder_1.append("    ");
    _builder_1.append("@Override");
    _builder_1.newLine();
    _builder_1.append("    ");
    _builder_1.append("public void setupAndRun() {");
    _builder_1.newLine();
    _builder_1.append("        ");
    _builder_1.append("com.cyberbotics.webots.controller.Robot robot;");
    _builder_1.newLine();
    _builder_1.append("        ");
    _builder_1.newLine();
    _builder_1.append("        ");
    _builder_1.append("// init sensors");
    _builder_1.newLine();
    _builder_1.append("        ");
    _builder_1.append("//TODO");
    _builder_1.newLine();
    _builder_1.append("        ");
    _builder_1.newLine();
    _builder_1.append("        ");
    _builder_1.append("// init actuators");
    _builder_1.newLine();
    _builder_1.append("        ");
    _builder_1.append("//TODO");
    _builder_1.newLine();
    _builder_1.append("        ");
    _builder_1.newLine();
    _builder_1.append("        ");
    _builder_1.append("// setup behaviors");
    _builder_1.newLine();
    {
      // One assignment per Instance, targeting the protected field inherited from the stub; the
      // argument list is written as the literal text "(...)".
      EList<Declaration> _decls_4 = controller.getDecls();
      for(final Declaration decl_4 : _decls_4) {
        {
          if ((decl_4 instanceof Instance)) {
            _builder_1.append("        ");
            String _name_9 = ((Instance)decl_4).getName();
            _builder_1.append(_name_9, "        ");
            _builder_1.append(" = new ");
            String _behavior_1 = ((Instance)decl_4).getBehavior();
            _builder_1.append(_behavior_1, "        ");
            _builder_1.append("(...);");
            _builder_1.newLineIfNotEmpty();
          }
        }
      }
    }
    _builder_1.append("        ");
    _builder_1.newLine();
    _builder_1.append("        ");
    _builder_1.append("// run controller");
    _builder_1.newLine();
    _builder_1.append("        ");
    // Uses the one-argument overload, so the skeleton runs with the stub's default time step and
    // seed.
    _builder_1.append("connectAndRun(robot);");
    _builder_1.newLine();
    _builder_1.append("    ");
    _builder_1.append("}");
    _builder_1.newLine();
    _builder_1.append("    ");
    _builder_1.newLine();
    _builder_1.append("}");
    _builder_1.newLine();
    // SKELETONS names the output configuration defined by LangOutputConfigurationProvider for the
    // editable files.
    fsa.generateFile(pathMain, LangOutputConfigurationProvider.SKELETONS, _builder_1);
  }
  
  /**
   * Renders a port reference as a getter call on the instance field: the instance name, "get_",
   * the port name, and the index text inside the parentheses only when one is given. For example,
   * instance "arm", port "pos" and index "1" give "arm.get_pos(1)". An index only fits a getter
   * that generate(BehaviorDef, ...) emitted with an "int id" parameter, which happens for array
   * ports.
   */
  private String portRef(final PortRef ref) {
    StringConcatenation _builder = new StringConcatenation();
    // getBehavior yields the referenced Instance, so the name written here is the instance field
    // name, not the behavior type.
    Instance _behavior = ref.getBehavior();
    String _name = _behavior.getName();
    _builder.append(_name, "");
    _builder.append(".get_");
    String _port = ref.getPort();
    _builder.append(_port, "");
    _builder.append("(");
    {
      String _index = ref.getIndex();
      boolean _tripleNotEquals = (_index != null);
      if (_tripleNotEquals) {
        String _index_1 = ref.getIndex();
        _builder.append(_index_1, "");
      }
    }
    _builder.append(")");
    return _builder.toString();
  }
  
  /**
   * Joins the rendered references with ", " between them. The first element is taken before the
   * loop so that separators fall only between items; a single reference yields no comma. An empty
   * list makes the first next() throw NoSuchElementException, so callers must pass at least one
   * reference.
   */
  private String listPortRefs(final EList<PortRef> refs) {
    String _xblockexpression = null;
    {
      final Iterator<PortRef> i = refs.iterator();
      PortRef p = i.next();
      final StringBuilder s = new StringBuilder();
      String _portRef = this.portRef(p);
      s.append(_portRef);
      boolean more = i.hasNext();
      while (more) {
        {
          p = i.next();
          s.append(", ");
          String _portRef_1 = this.portRef(p);
          s.append(_portRef_1);
        }
        more = i.hasNext();
      }
      _xblockexpression = s.toString();
    }
    return _xblockexpression;
  }
  
  /**
   * Writes the behavior's abstract stub and its editable subclass. The stub declares one final
   * field per input and output, assigns all of them in a constructor whose parameters come from
   * the definition, and exposes each through a get_ method. An input is either a port or an
   * influence. An InputPortDef holding neither yields no field, no initializer and no getter.
   */
  public void generate(final BehaviorDef stub, final IFileSystemAccess fsa, final String pckg) {
    String _plus = (pckg + "_stub/");
    String _name = stub.getName();
    String _plus_1 = (_plus + _name);
    // For pckg "demo" and behavior "Motor", the stub goes to "demo_stub/Motor_stub.java" and the
    // subclass to "demo/Motor.java".
    final String path = (_plus_1 + "_stub.java");
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("package ");
    _builder.append(pckg, "");
    _builder.append("_stub;");
    _builder.newLineIfNotEmpty();
    _builder.newLine();
    // bcn.* supplies Behavior and the port classes named below. The wildcard on the user package
    // lets port and parameter type text name classes from that package without qualification.
    _builder.append("import bcn.*;");
    _builder.newLine();
    _builder.append("import ");
    _builder.append(pckg, "");
    _builder.append(".*;");
    _builder.newLineIfNotEmpty();
    _builder.newLine();
    _builder.newLine();
    _builder.append("public abstract class ");
    String _name_1 = stub.getName();
    _builder.append(_name_1, "");
    _builder.append("_stub");
    // The types text is appended verbatim right after the class name. It is repeated on the
    // subclass and in its extends clause, so both classes carry the same text.
    String _types = stub.getTypes();
    _builder.append(_types, "");
    _builder.append(" extends Behavior {");
    _builder.newLineIfNotEmpty();
    _builder.append("    ");
    _builder.newLine();
    {
      EList<InputPortDef> _inputs = stub.getInputs();
      for(final InputPortDef i : _inputs) {
        {
          PortDef _port = i.getPort();
          boolean _tripleNotEquals = (_port != null);
          // A port becomes an InputPort field, with "[]" added when an array size is given; the
          // size itself is used only in the constructor.
          if (_tripleNotEquals) {
            _builder.append("    ");
            // The fields are protected final: subclasses can read them, but nothing can reassign
            // them after the constructor.
            _builder.append("protected final InputPort<");
            PortDef _port_1 = i.getPort();
            String _type = _port_1.getType();
            _builder.append(_type, "    ");
            _builder.append(">");
            {
              PortDef _port_2 = i.getPort();
              String _array = _port_2.getArray();
              boolean _tripleNotEquals_1 = (_array != null);
              if (_tripleNotEquals_1) {
                _builder.append("[]");
              }
            }
            _builder.append(" _");
            PortDef _port_3 = i.getPort();
            String _name_2 = _port_3.getName();
            _builder.append(_name_2, "    ");
            _builder.append(";");
            _builder.newLineIfNotEmpty();
          } else {
            // An influence is checked only when there is no port, so a definition carrying both is
            // treated as a port.
            InfluenceDef _influence = i.getInfluence();
            boolean _tripleNotEquals_2 = (_influence != null);
            if (_tripleNotEquals_2) {
              _builder.append("    ");
              // Influence fields have no type argument, in contrast to ports.
              _builder.append("protected final InputInfluence");
              {
                InfluenceDef _influence_1 = i.getInfluence();
                String _array_1 = _influence_1.getArray();
                boolean _tripleNotEquals_3 = (_array_1 != null);
                if (_tripleNotEquals_3) {
                  _builder.append("[]");
                }
              }
              _builder.append(" _");
              InfluenceDef _influence_2 = i.getInfluence();
              String _name_3 = _influence_2.getName();
              _builder.append(_name_3, "    ");
              _builder.append(";");
              _builder.newLineIfNotEmpty();
            }
          }
        }
      }
    }
    {
      // Output fields follow all input fields. Each is OutputPort<T>, or OutputPort<T>[] for an
      // array, and its name gets a leading underscore to match the constructor and getters below.
      EList<PortDef> _outputs = stub.getOutputs();
      for(final PortDef o : _outputs) {
        _builder.append("    ");
        _builder.append("protected final OutputPort<");
        String _type_1 = o.getType();
        _builder.append(_type_1, "    ");
        _builder.append(">");
        {
          String _array_2 = o.getArray();
          boolean _tripleNotEquals_4 = (_array_2 != null);
          if (_tripleNotEquals_4) {
            _builder.append("[]");
          }
        }
        _builder.append(" _");
        String _name_4 = o.getName();
        _builder.append(_name_4, "    ");
        _builder.append(";");
        _builder.newLineIfNotEmpty();
      }
    }
    _builder.append("    ");
    _builder.newLine();
    _builder.append("    ");
    _builder.append("public ");
    String _name_5 = stub.getName();
    _builder.append(_name_5, "    ");
    _builder.append("_stub(");
    EList<JavaParam> _params = stub.getParams();
    // formalParams renders type and name pairs, e.g. "float speed, int count". An empty list
    // yields an empty string, giving a no-argument constructor.
    String _formalParams = this.formalParams(_params);
    _builder.append(_formalParams, "    ");
    _builder.append(") {");
    _builder.newLineIfNotEmpty();
    {
      // Second pass over the inputs, in the same order, to assign each final field inside the
      // constructor. Java requires every final field to be assigned there, so this pass and the
      // field pass above must cover the same cases.
      EList<InputPortDef> _inputs_1 = stub.getInputs();
      for(final InputPortDef i_1 : _inputs_1) {
        {
          PortDef _port_4 = i_1.getPort();
          boolean _tripleNotEquals_5 = (_port_4 != null);
          if (_tripleNotEquals_5) {
            {
              PortDef _port_5 = i_1.getPort();
              String _array_3 = _port_5.getArray();
              // Objects.equal(x, null) is true exactly when x is null, so this branch is the
              // scalar case.
              boolean _equals = Objects.equal(_array_3, null);
              if (_equals) {
                _builder.append("        ");
                _builder.append("_");
                PortDef _port_6 = i_1.getPort();
                String _name_6 = _port_6.getName();
                _builder.append(_name_6, "        ");
                _builder.append(" = new ");
                {
                  // Without buffer text the port is an InputRegister. Otherwise it is an
                  // InputBuffer constructed with the buffer text as its argument, e.g. buffer "8"
                  // gives "new InputBuffer<T>(8)".
                  String _buffer = i_1.getBuffer();
                  boolean _equals_1 = Objects.equal(_buffer, null);
                  if (_equals_1) {
                    _builder.append("InputRegister<");
                    PortDef _port_7 = i_1.getPort();
                    String _type_2 = _port_7.getType();
                    _builder.append(_type_2, "        ");
                    _builder.append(">()");
                  } else {
                    _builder.append("InputBuffer<");
                    PortDef _port_8 = i_1.getPort();
                    String _type_3 = _port_8.getType();
                    _builder.append(_type_3, "        ");
                    _builder.append(">(");
                    String _buffer_1 = i_1.getBuffer();
                    _builder.append(_buffer_1, "        ");
                    _builder.append(")");
                  }
                }
                _builder.append(";");
                _builder.newLineIfNotEmpty();
              } else {
                _builder.append("        ");
                _builder.append("_");
                PortDef _port_9 = i_1.getPort();
                String _name_7 = _port_9.getName();
                _builder.append(_name_7, "        ");
                _builder.append(" = new ");
                {
                  String _buffer_2 = i_1.getBuffer();
                  boolean _equals_2 = Objects.equal(_buffer_2, null);
                  if (_equals_2) {
                    _builder.append("InputRegister");
                  } else {
                    _builder.append("InputBuffer");
                  }
                }
                _builder.append("[");
                PortDef _port_10 = i_1.getPort();
                String _array_4 = _port_10.getArray();
                _builder.append(_array_4, "        ");
                _builder.append("];");
                _builder.newLineIfNotEmpty();
                _builder.append("        ");
                // The array text becomes the loop bound verbatim, so it must be an int expression
                // that is valid in the generated class.
                _builder.append("for (int i=0; i<");
                PortDef _port_11 = i_1.getPort();
                String _array_5 = _port_11.getArray();
                _builder.append(_array_5, "        ");
                _builder.append("; i++) {");
                _builder.newLineIfNotEmpty();
                // Loop bodies are indented by eight plus four spaces, and the indentation argument
                // is widened to twelve spaces to match.
                _builder.append("        ");
                _builder.append("    ");
                _builder.append("_");
                PortDef _port_12 = i_1.getPort();
                String _name_8 = _port_12.getName();
                _builder.append(_name_8, "            ");
                _builder.append("[i] = new ");
                {
                  String _buffer_3 = i_1.getBuffer();
                  boolean _equals_3 = Objects.equal(_buffer_3, null);
                  if (_equals_3) {
                    _builder.append("InputRegister<");
                    PortDef _port_13 = i_1.getPort();
                    String _type_4 = _port_13.getType();
                    _builder.append(_type_4, "            ");
                    _builder.append(">()");
                  } else {
                    _builder.append("InputBuffer<");
                    PortDef _port_14 = i_1.getPort();
                    String _type_5 = _port_14.getType();
                    _builder.append(_type_5, "            ");
                    _builder.append(">(");
                    String _buffer_4 = i_1.getBuffer();
                    _builder.append(_buffer_4, "            ");
                    _builder.append(")");
                  }
                }
                _builder.append(";");
                _builder.newLineIfNotEmpty();
                _builder.append("        ");
                _builder.append("}");
                _builder.newLine();
              }
            }
          } else {
            // Influence inputs are built from their min, max and dec text.
            InfluenceDef _influence_3 = i_1.getInfluence();
            boolean _tripleNotEquals_6 = (_influence_3 != null);
            if (_tripleNotEquals_6) {
              {
                InfluenceDef _influence_4 = i_1.getInfluence();
                String _array_6 = _influence_4.getArray();
                boolean _equals_4 = Objects.equal(_array_6, null);
                if (_equals_4) {
                  _builder.append("        ");
                  _builder.append("_");
                  InfluenceDef _influence_5 = i_1.getInfluence();
                  String _name_9 = _influence_5.getName();
                  _builder.append(_name_9, "        ");
                  // Each text is wrapped as "(float)(...)" because a cast binds tighter than
                  // arithmetic operators. With the parentheses, an expression such as "a+b" is
                  // converted as a whole rather than only its first operand.
                  _builder.append(" = new InputInfluence((float)(");
                  InfluenceDef _influence_6 = i_1.getInfluence();
                  String _min = _influence_6.getMin();
                  _builder.append(_min, "        ");
                  _builder.append("), (float)(");
                  InfluenceDef _influence_7 = i_1.getInfluence();
                  String _max = _influence_7.getMax();
                  _builder.append(_max, "        ");
                  _builder.append("), (float)(");
                  InfluenceDef _influence_8 = i_1.getInfluence();
                  String _dec = _influence_8.getDec();
                  _builder.append(_dec, "        ");
                  _builder.append("));");
                  _builder.newLineIfNotEmpty();
                } else {
                  _builder.append("        ");
                  _builder.append("_");
                  InfluenceDef _influence_9 = i_1.getInfluence();
                  String _name_10 = _influence_9.getName();
                  _builder.append(_name_10, "        ");
                  // Influence arrays follow the port-array pattern. Each slot still needs its own
                  // InputInfluence built with the same min, max and dec.
                  _builder.append(" = new InputInfluence[");
                  InfluenceDef _influence_10 = i_1.getInfluence();
                  String _array_7 = _influence_10.getArray();
                  _builder.append(_array_7, "        ");
                  _builder.append("];");
                  _builder.newLineIfNotEmpty();
                  _builder.append("        ");
                  _builder.append("for (int i=0; i<");
                  InfluenceDef _influence_11 = i_1.getInfluence();
                  String _array_8 = _influence_11.getArray();
                  _builder.append(_array_8, "        ");
                  _builder.append("; i++) {");
                  _builder.newLineIfNotEmpty();
                  _builder.append("        ");
                  _builder.append("    ");
                  _builder.append("_");
                  InfluenceDef _influence_12 = i_1.getInfluence();
                  String _name_11 = _influence_12.getName();
                  _builder.append(_name_11, "            ");
                  _builder.append("[i] = new InputInfluence((float)(");
                  InfluenceDef _influence_13 = i_1.getInfluence();
                  String _min_1 = _influence_13.getMin();
                  _builder.append(_min_1, "            ");
                  _builder.append("), (float)(");
                  InfluenceDef _influence_14 = i_1.getInfluence();
                  String _max_1 = _influence_14.getMax();
                  _builder.append(_max_1, "            ");
                  _builder.append("), (float)(");
                  InfluenceDef _influence_15 = i_1.getInfluence();
                  String _dec_1 = _influence_15.getDec();
                  _builder.append(_dec_1, "            ");
                  _builder.append("));");
                  _builder.newLineIfNotEmpty();
                  _builder.append("        ");
                  _builder.append("}");
                  _builder.newLine();
                }
              }
            }
          }
        }
      }
    }
    {
      // Each output gets an OutputPort with no buffering choice. Arrays again use the raw
      // OutputPort[] and then a typed instance per slot.
      EList<PortDef> _outputs_1 = stub.getOutputs();
      for(final PortDef o_1 : _outputs_1) {
        {
          String _array_9 = o_1.getArray();
          boolean _equals_5 = Objects.equal(_array_9, null);
          if (_equals_5) {
            _builder.append("        ");
            _builder.append("_");
            String _name_12 = o_1.getName();
            _builder.append(_name_12, "        ");
            _builder.append(" = new OutputPort<");
            String _type_6 = o_1.getType();
            _builder.append(_type_6, "        ");
            _builder.append(">();");
            _builder.newLineIfNotEmpty();
          } else {
            _builder.append("        ");
            _builder.append("_");
            String _name_13 = o_1.getName();
            _builder.append(_name_13, "        ");
            _builder.append(" = new OutputPort[");
            String _array_10 = o_1.getArray();
            _builder.append(_array_10, "        ");
            _builder.append("];");
            _builder.newLineIfNotEmpty();
            _builder.append("        ");
            _builder.append("for (int i=0; i<");
            String _array_11 = o_1.getArray();
            _builder.append(_array_11, "        ");
            _builder.append("; i++) {");
            _builder.newLineIfNotEmpty();
            _builder.append("        ");
            _builder.append("    ");
            _builder.append("_");
            String _name_14 = o_1.getName();
            _builder.append(_name_14, "            ");
            _builder.append("[i] = new OutputPort<");
            String _type_7 = o_1.getType();
            _builder.append(_type_7, "            ");
            _builder.append(">();");
            _builder.newLineIfNotEmpty();
            _builder.append("        ");
            _builder.append("}");
            _builder.newLine();
          }
        }
      }
    }
    _builder.append("    ");
    _builder.append("}");
    _builder.newLine();
    _builder.append("    ");
    _builder.newLine();
    {
      // Getters follow the constructor: one per input in order, then one per output. An array
      // getter takes "int id" and returns the element at id, so an id outside the size raises
      // ArrayIndexOutOfBoundsException in the generated code.
      EList<InputPortDef> _inputs_2 = stub.getInputs();
      for(final InputPortDef i_2 : _inputs_2) {
        {
          PortDef _port_15 = i_2.getPort();
          boolean _tripleNotEquals_7 = (_port_15 != null);
          if (_tripleNotEquals_7) {
            _builder.append("    ");
            // The return type is InputPort<T> whether the field holds a register or a buffer, so
            // callers see both through that type.
            _builder.append("public final InputPort<");
            PortDef _port_16 = i_2.getPort();
            String _type_8 = _port_16.getType();
            _builder.append(_type_8, "    ");
            _builder.append("> get_");
            PortDef _port_17 = i_2.getPort();
            String _name_15 = _port_17.getName();
            _builder.append(_name_15, "    ");
            _builder.append("(");
            {
              PortDef _port_18 = i_2.getPort();
              String _array_12 = _port_18.getArray();
              boolean _tripleNotEquals_8 = (_array_12 != null);
              if (_tripleNotEquals_8) {
                _builder.append("int id");
              }
            }
            _builder.append(") {");
            _builder.newLineIfNotEmpty();
            _builder.append("    ");
            _builder.append("    ");
            _builder.append("return _");
            PortDef _port_19 = i_2.getPort();
            String _name_16 = _port_19.getName();
            _builder.append(_name_16, "        ");
            {
              PortDef _port_20 = i_2.getPort();
              String _array_13 = _port_20.getArray();
              boolean _tripleNotEquals_9 = (_array_13 != null);
              if (_tripleNotEquals_9) {
                _builder.append("[id]");
              }
            }
            _builder.append(";");
            _builder.newLineIfNotEmpty();
            _builder.append("    ");
            _builder.append("}");
            _builder.newLine();
            _builder.append("    ");
            _builder.newLine();
          } else {
            // Influence getters return InputInfluence with no type argument, with the same
            // optional id parameter as ports.
            InfluenceDef _influence_16 = i_2.getInfluence();
            boolean _tripleNotEquals_10 = (_influence_16 != null);
            if (_tripleNotEquals_10) {
              _builder.append("    ");
              _builder.append("public final InputInfluence get_");
              InfluenceDef _influence_17 = i_2.getInfluence();
              String _name_17 = _influence_17.getName();
              _builder.append(_name_17, "    ");
              _builder.append("(");
              {
                InfluenceDef _influence_18 = i_2.getInfluence();
                String _array_14 = _influence_18.getArray();
                boolean _tripleNotEquals_11 = (_array_14 != null);
                if (_tripleNotEquals_11) {
                  _builder.append("int id");
                }
              }
              _builder.append(") {");
              _builder.newLineIfNotEmpty();
              _builder.append("    ");
              _builder.append("    ");
              _builder.append("return _");
              InfluenceDef _influence_19 = i_2.getInfluence();
              String _name_18 = _influence_19.getName();
              _builder.append(_name_18, "        ");
              {
                InfluenceDef _influence_20 = i_2.getInfluence();
                String _array_15 = _influence_20.getArray();
                boolean _tripleNotEquals_12 = (_array_15 != null);
                if (_tripleNotEquals_12) {
                  _builder.append("[id]");
                }
              }
              _builder.append(";");
              _builder.newLineIfNotEmpty();
              _builder.append("    ");
              _builder.append("}");
              _builder.newLine();
              _builder.append("    ");
              _builder.newLine();
            }
          }
        }
      }
    }
    {
      EList<PortDef> _outputs_2 = stub.getOutputs();
      for(final PortDef o_2 : _outputs_2) {
        _builder.append("    ");
        // Array outputs still return OutputPort<T>, since the getter hands back a single element.
        _builder.append("public final OutputPort<");
        String _type_9 = o_2.getType();
        _builder.append(_type_9, "    ");
        _builder.append("> get_");
        String _name_18 = o_2.getName();
        _builder.append(_name_18, "    ");
        _builder.append("(");
        {
          String _array_16 = o_2.getArray();
          boolean _tripleNotEquals_13 = (_array_16 != null);
          if (_tripleNotEquals_13) {
            _builder.append("int id");
          }
        }
        _builder.append(") {");
        _builder.newLineIfNotEmpty();
        _builder.append("    ");
        _builder.append("    ");
        _builder.append("return _");
        String _name_19 = o_2.getName();
        _builder.append(_name_19, "        ");
        {
          String _array_17 = o_2.getArray();
          boolean _tripleNotEquals_14 = (_array_17 != null);
          if (_tripleNotEquals_14) {
            _builder.append("[id]");
          }
        }
        _builder.append(";");
        _builder.newLineIfNotEmpty();
        _builder.append("    ");
        _builder.append("}");
        _builder.newLine();
        _builder.append("    ");
        _builder.newLine();
      }
    }
    _builder.append("}");
    _builder.newLine();
    // The stub is written to the default output; the subclass below goes to the skeleton output.
    fsa.generateFile(path, _builder);
    String _plus_2 = (pckg + "/");
    String _name_20 = stub.getName();
    String _plus_3 = (_plus_2 + _name_20);
    final String pathMain = (_plus_3 + ".java");
    StringConcatenation _builder_1 = new StringConcatenation();
    _builder_1.append("package ");
    _builder_1.append(pckg, "");
    _builder_1.append(";");
    _builder_1.newLineIfNotEmpty();
    _builder_1.newLine();
    _builder_1.newLine();
    // The class header is the name, the types text, " extends ", then the stub's qualified name
    // with the same types. For "Motor" in "demo" with no types text, this gives "public class
    // Motor extends demo_stub.Motor_stub {".
    _builder_1.append("public class ");
    String _name_21 = stub.getName();
    _builder_1.append(_name_21, "");
    String _types_1 = stub.getTypes();
    _builder_1.append(_types_1, "");
    _builder_1.append(" extends ");
    _builder_1.append(pckg, "");
    _builder_1.append("_stub.");
    String _name_22 = stub.getName();
    _builder_1.append(_name_22, "");
    _builder_1.append("_stub");
    String _types_2 = stub.getTypes();
    _builder_1.append(_types_2, "");
    _builder_1.append(" {");
    _builder_1.newLineIfNotEmpty();
    _builder_1.append("    ");
    _builder_1.newLine();
    _builder_1.append("    ");
    // The subclass constructor repeats the stub's parameter list and forwards the names in the
    // same order through super, e.g. "(float speed, int count)" and then "super(speed, count);".
    _builder_1.append("public ");
    String _name_23 = stub.getName();
    _builder_1.append(_name_23, "    ");
    _builder_1.append("(");
    EList<JavaParam> _params_1 = stub.getParams();
    String _formalParams_1 = this.formalParams(_params_1);
    _builder_1.append(_formalParams_1, "    ");
    _builder_1.append(") {");
    _builder_1.newLineIfNotEmpty();
    _builder_1.append("        ");
    _builder_1.append("super(");
    EList<JavaParam> _params_2 = stub.getParams();
    String _actualParams = this.actualParams(_params_2);
    _builder_1.append(_actualParams, "        ");
    _builder_1.append(");");
    _builder_1.newLineIfNotEmpty();
    _builder_1.append("    ");
    _builder_1.append("}");
    _builder_1.newLine();
    _builder_1.append("    ");
    _builder_1.newLine();
    _builder_1.append("    ");
    _builder_1.newLine();
    _builder_1.append("    ");
    _builder_1.append("@Override");
    _builder_1.newLine();
    _builder_1.append("    ");
    // The generated step() carries @Override, so the file compiles only if Behavior declares a
    // matching step() method.
    _builder_1.append("public void step() {");
    _builder_1.newLine();
    _builder_1.append("        ");
    _builder_1.append("//TODO");
    _builder_1.newLine();
    _builder_1.append("    ");
    _builder_1.append("}");
    _builder_1.newLine();
    _builder_1.append("    ");
    _builder_1.newLine();
    _builder_1.append("}");
    _builder_1.newLine();
    fsa.generateFile(pathMain, LangOutputConfigurationProvider.SKELETONS, _builder_1);
  }
  
  /**
   * Declaration form: each parameter is its type text, a space, then its name.
   */
  private String formalParams(final EList<JavaParam> params) {
    return this.listParams(params, true);
  }
  
  /**
   * Call form: names only, used to pass the constructor's arguments on to super.
   */
  private String actualParams(final EList<JavaParam> params) {
    return this.listParams(params, false);
  }
  
  /**
   * Joins parameters with ", " between them. An empty list returns "" before the iterator is
   * touched, so a behavior without parameters gets "()" in both the constructor and the super
   * call. Otherwise the first element is rendered before the loop so commas fall only between
   * entries. For parameters float speed and int count, formal mode gives "float speed, int count"
   * and actual mode gives "speed, count".
   */
  private String listParams(final EList<JavaParam> params, final boolean formal) {
    String _xifexpression = null;
    int _size = params.size();
    boolean _lessThan = (_size < 1);
    if (_lessThan) {
      _xifexpression = "";
    } else {
      String _xblockexpression = null;
      {
        final Iterator<JavaParam> i = params.iterator();
        JavaParam p = i.next();
        final StringBuilder s = new StringBuilder();
        // The type and its trailing space are added only in formal mode; the name is written in
        // both modes.
        if (formal) {
          String _type = p.getType();
          String _plus = (_type + " ");
          s.append(_plus);
        }
        String _name = p.getName();
        s.append(_name);
        boolean more = i.hasNext();
        while (more) {
          {
            p = i.next();
            s.append(", ");
            if (formal) {
              String _type_1 = p.getType();
              String _plus_1 = (_type_1 + " ");
              s.append(_plus_1);
            }
            String _name_1 = p.getName();
            s.append(_name_1);
          }
          more = i.hasNext();
        }
        _xblockexpression = s.toString();
      }
      _xifexpression = _xblockexpression;
    }
    return _xifexpression;
  }
}
