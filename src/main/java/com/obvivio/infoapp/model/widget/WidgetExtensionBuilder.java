/*
 * Collects widget metadata from the parser into a delta dictionary, then resolves the type names
 * in it. Each create method attaches the messages of the dictionary's factory, so localized text
 * comes from the widget's own bundle. The add methods forward to the dictionary and record widget
 * definitions and classes. build must run after all adds: it builds the dictionary, resolves type
 * names through the global MetaDataDictionary, and then registers the widget names with
 * WidgetExtensionFactory.
 */
package com.obvivio.infoapp.model.widget;

import com.obvivio.infoapp.model.api.metadata.IEventInfo;
import com.obvivio.infoapp.model.api.metadata.IWidgetClassInfo;
import com.obvivio.infoapp.model.api.metadata.IWidgetDefn;
import com.obvivio.infoapp.model.api.widget.WidgetExtensionFactory;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.birt.report.model.api.extension.IMessages;
import org.eclipse.birt.report.model.api.metadata.IArgumentInfo;
import org.eclipse.birt.report.model.api.metadata.IArgumentInfoList;
import org.eclipse.birt.report.model.api.metadata.IClassInfo;
import org.eclipse.birt.report.model.api.metadata.IElementDefn;
import org.eclipse.birt.report.model.api.metadata.IMemberInfo;
import org.eclipse.birt.report.model.api.metadata.IMethodInfo;
import org.eclipse.birt.report.model.metadata.ArgumentInfo;
import org.eclipse.birt.report.model.metadata.Choice;
import org.eclipse.birt.report.model.metadata.ChoiceSet;
import org.eclipse.birt.report.model.metadata.ClassInfo;
import org.eclipse.birt.report.model.metadata.DeltaMetaDataDictionary;
import org.eclipse.birt.report.model.metadata.ElementDefn;
import org.eclipse.birt.report.model.metadata.MemberInfo;
import org.eclipse.birt.report.model.metadata.MetaDataBuilder;
import org.eclipse.birt.report.model.metadata.MetaDataDictionary;
import org.eclipse.birt.report.model.metadata.MetaDataException;
import org.eclipse.birt.report.model.metadata.MethodInfo;
import org.eclipse.birt.report.model.metadata.SystemPropertyDefn;

/*
 * Adds widget metadata to a delta ROM dictionary and resolves its types
 */
public class WidgetExtensionBuilder extends MetaDataBuilder {
	/**
	 * Hash sets keep no order, so widgets are resolved and registered in no fixed order.
	 */
	protected HashSet<IElementDefn> widgetDefns = new HashSet<IElementDefn>();
	protected HashSet<IClassInfo> widgetClasses = new HashSet<IClassInfo>();
	protected DeltaMetaDataDictionary deltaDict;
	protected IMessages messages;

	WidgetExtensionBuilder(DeltaMetaDataDictionary deltaDict) {
		this.deltaDict = deltaDict;
		// The messages are read once here. The dictionary's factory must already be set, or this
		// call fails.
		this.messages = deltaDict.getFactory().getMessages();
	}

	public Choice createChoice() {
		Choice choice = new Choice();
		choice.setMessages(messages);
		return choice;
	}

	public SystemPropertyDefn createPropertyDefn() {
		SystemPropertyDefn propDefn = new SystemPropertyDefn();
		propDefn.setMessages(messages);
		return propDefn;
	}

	public ElementDefn createElementDefn() {
		// Plain element definitions also come out as WidgetElementDefn.
		ElementDefn elementDefn = new WidgetElementDefn();
		elementDefn.setMessages(messages);
		return elementDefn;
	}

	public ClassInfo createClassInfo() {
		// Classes created through either factory method are WidgetClassInfo, so any class can
		// carry events.
		ClassInfo info = new WidgetClassInfo();
		info.setMessages(messages);
		return info;
	}

	public MemberInfo createMemberInfo() {
		MemberInfo info = new MemberInfo();
		info.setMessages(messages);
		return info;
	}

	public MethodInfo createMethodInfo(boolean isConstruct) {
		MethodInfo info = new MethodInfo(isConstruct);
		info.setMessages(messages);
		return info;
	}

	public ArgumentInfo createArgumentInfo() {
		ArgumentInfo info = new ArgumentInfo();
		info.setMessages(messages);
		return info;
	}

	public WidgetDefn createWidgetDefn() {
		WidgetDefn widget = new WidgetDefn();
		widget.setMessages(messages);
		return widget;
	}

	public WidgetClassInfo createWidgetClassInfo() {
		WidgetClassInfo classInfo = new WidgetClassInfo();
		classInfo.setMessages(messages);
		return classInfo;
	}

	public WidgetEventInfo createEventInfo() {
		WidgetEventInfo eventInfo = new WidgetEventInfo();
		eventInfo.setMessages(messages);
		return eventInfo;
	}

	public void addElementDefn(ElementDefn elementDefn) throws MetaDataException {
		deltaDict.addElementDefn(elementDefn);
		// Only definitions that implement IWidgetDefn are remembered. Other element definitions go
		// into the dictionary but are never resolved or registered as widgets.
		if (elementDefn instanceof IWidgetDefn) {
			widgetDefns.add(elementDefn);
		}
	}

	public void addClassInfo(ClassInfo classInfo) throws MetaDataException {
		deltaDict.addClassInfo(classInfo);
		widgetClasses.add(classInfo);
	}

	public void addChoiceSet(ChoiceSet choiceSet) throws MetaDataException {
		deltaDict.addChoiceSet(choiceSet);
	}

	public void build() throws MetaDataException {
		// The dictionary is built before any type is resolved. If it throws, no widget name
		// reaches WidgetExtensionFactory.
		deltaDict.build();
		for (IElementDefn elementDefn : widgetDefns) {
			assert elementDefn instanceof IWidgetDefn;
			buildWidget((IWidgetDefn) elementDefn);
		}
		for (IClassInfo classInfo : widgetClasses) {
			buildClass(classInfo);
		}
		// Names are registered only after every widget and class has been resolved.
		WidgetExtensionFactory factory = WidgetExtensionFactory.getInstance();
		for (IElementDefn elementDefn : widgetDefns) {
			factory.addWidget(elementDefn.getName());
		}
		
	}

	protected void buildWidget(IWidgetDefn widget) {
		if (widget instanceof WidgetDefn) {
			String widgetClass = widget.getWidgetClass();
			// A name that is unknown, or that belongs to a class without events support, leaves
			// widgetClassType unset.
			IClassInfo classInfo = getClassInfo(widgetClass);
			if (classInfo instanceof IWidgetClassInfo) {
				((WidgetDefn) widget).setWidgetClassType((IWidgetClassInfo) classInfo);
			}
		}
	}
	
	protected void buildClass(IClassInfo classInfo) {
		// Events are resolved only for widget classes. Members, methods and the constructor are
		// resolved for every class.
		if (classInfo instanceof IWidgetClassInfo) {
			List<IEventInfo> events = ((IWidgetClassInfo) classInfo).getEvents();
			for (IEventInfo event : events) {
				buildEvent(event);
			}
		}
		List<IMemberInfo> members = classInfo.getMembers();
		for (IMemberInfo member : members) {
			buildMember(member);
		}
		List<IMethodInfo> methods = classInfo.getMethods();
		for (IMethodInfo method : methods) {
			buildMethod(method);
		}
		// The constructor is resolved too, when present.
		IMethodInfo constructor = classInfo.getConstructor();
		if (constructor != null) {
			buildMethod(constructor);
		}
	}

	protected void buildEvent(IEventInfo event) {
		if (event instanceof WidgetEventInfo) {
			String dataType = event.getDataType();
			IClassInfo classInfo = getClassInfo(dataType);
			if (classInfo != null) {
				((WidgetEventInfo)event).setClassType(classInfo);
			}			
		}
		
	}
	protected void buildMember(IMemberInfo member) {
		if (member instanceof MemberInfo) {
			String dataType = member.getDataType();
			IClassInfo classInfo = getClassInfo(dataType);
			if (classInfo != null) {
				((MemberInfo)member).setClassType(classInfo);
			}			
		}
	}

	protected void buildMethod(IMethodInfo method) {
		if (method instanceof MethodInfo) {
			String returnType = method.getReturnType();
			// If the return type cannot be found, the method keeps no resolved return class, but
			// its arguments are still resolved.
			IClassInfo classInfo = getClassInfo(returnType);
			if (classInfo != null) {
				((MethodInfo)method).setClassReturnType(classInfo);
			}
			// The outer loop covers each argument list the method has, and the inner loop covers
			// each argument in that list.
			Iterator<IArgumentInfoList> argsIter = method.argumentListIterator();
			while (argsIter.hasNext()) {
				IArgumentInfoList args = argsIter.next();
				Iterator<IArgumentInfo> argIter = args.argumentsIterator();
				while (argIter.hasNext()) {
					IArgumentInfo arg = argIter.next();
					buildArgument(arg);
				}
			}
		}
	}

	protected void buildArgument(IArgumentInfo arg) {
		if (arg instanceof ArgumentInfo) {
			String dataType = arg.getType();
			IClassInfo classInfo = getClassInfo(dataType);
			if (classInfo != null) {
				((ArgumentInfo)arg).setClassType(classInfo);
			}			
		}
		
	}
	
	protected IClassInfo getClassInfo(String dataType) {
		// Every lookup goes to the global MetaDataDictionary singleton, not to deltaDict. A null
		// result leaves the caller's type field unset.
		return MetaDataDictionary.getInstance().getClass(dataType);
	}

}
