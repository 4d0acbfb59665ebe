/*
 * Prints a line to standard output before each execution of a JAX-RS @Path method, using three
 * pointcuts that split on whether @Path sits on the method, its class, or both. Each line gives
 * the path value(s), the target's hash code and the aspect's own hash code. The both-case also
 * prints the arguments and, afterwards, the returned value. Separately, any call to a method named
 * get is logged. aspectOf hands out one static instance.
 */
package aspects;

import javax.ws.rs.Path;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class aspectLogger
{
	// Methods annotated with @Path inside classes that are not annotated with @Path
	@Pointcut("execution(* *(..)) && @annotation(path) && !@within(javax.ws.rs.Path) && target(targ)")
	void pathMethod(Path path, Object targ) {}

	// Methods not annotated with @Path inside classes annotated with @Path
	@Pointcut("execution(* *(..)) && @within(path) && !@annotation(javax.ws.rs.Path) && target(targ)")
	void pathClass(Path path, Object targ) {}

	// Methods annotated with @Path inside classes annotated with @Path
	@Pointcut("execution(* *(..)) && @annotation(p1) && @within(p2) && target(targ)")
	void pathBoth(Path p1, Path p2, Object targ) {}

	/**
	 * Matches calls, not executions, to any method named get on any type with any arguments.
	 */
	@Pointcut("call(* get(..))")
	void getCall() {}


	@Before("pathMethod(path, targ)")
	public void beforePathMethod(Path path, Object targ)
	{
		// target(targ) binds only for instance methods, so static methods never reach this advice.
		System.out.println(path.value() + " " + targ.hashCode() + " " + this.hashCode());
	}

	@Before("pathClass(path, targ)")
	public void beforePathClass(Path path, Object targ)
	{
		System.out.println(path.value() + " " + targ.hashCode() + " " + this.hashCode());
	}

	@Before("pathBoth(p1, p2, targ)")
	public void beforePathBoth(Path p1, Path p2, Object targ, JoinPoint thisJoinPoint)
	{
		System.out.print(p1.value() + " " + p2.value() + " " + targ.hashCode() + " " + this.hashCode());
		// Arguments print in declaration order, each after a space, and null arguments print as
		// null.
		for(Object arg: thisJoinPoint.getArgs())
			System.out.print(" " + arg);
		System.out.println();
	}

	/**
	 * Object returned also matches void methods, whose returned value prints as null.
	 */
	@AfterReturning(pointcut = "pathBoth(p1, p2, targ)", returning = "returned")
	public void afterReturningPathBoth(Path p1, Path p2, Object targ, Object returned)
	{
		// Runs only on normal return; a thrown exception skips this line.
		System.out.println(p1.value() + " " + p2.value() + " " + targ.hashCode() + " " + this.hashCode() + " " + returned);
	}

	@Before("getCall()")
	public void beforeGetCall(JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		// The hash code is appended with no separator after the join point text.
		System.out.println("GET" + thisJoinPointStaticPart.toString() + this.hashCode());
	}

	private static final aspectLogger instance = new aspectLogger();

	public static aspectLogger aspectOf()
	{
		return instance;
	}

	public static boolean hasAspect()
	{
		// The instance is assigned during class initialization, so this returns true once the
		// class is loaded.
		return instance != null;
	}

}
