/*
 * Checks the lines an aspect prints around calls to Items and Upper. Each call runs while
 * System.out is captured, and the output is compared with strings built from object hash codes.
 */
package example;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import aspects.aspectLogger;

public class ItemsTest
{
	private final String aspect = " " + aspectLogger.aspectOf().hashCode();
	private final Items items = new Items();
	private final String ids = " " + items.hashCode() + aspect;
	private final String get = "GETcall(Object java.util.Map.get(Object))" + aspect.trim() + "\n";

	/**
	 * Restores the previous System.out in finally, so it comes back even if the call throws.
	 */
	private String printed(Runnable call)
	{
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try
		{
			call.run();
		}
		finally
		{
			System.setOut(out);
		}
		return bytes.toString();
	}

	@Test
	public void pathMethodsOfPathClassLogArgumentsAndReturnedValue()
	{
		// Each call prints a call line and a result line, each with the path template, class path
		// and hashes; the call line adds the arguments, and store's result is void, so null.
		assertEquals("{id} items" + ids + " 1 apple\n{id} items" + ids + " null\n", printed(() -> items.store("1", "apple")));
		assertEquals("{id} items" + ids + " 1\n" + get + "{id} items" + ids + " apple\n", printed(() -> items.item("1")));
		assertEquals("{id} items" + ids + " none\n" + get + "{id} items" + ids + " null\n", printed(() -> items.item("none")));
	}

	@Test
	public void methodWithoutPathLogsClassPath()
	{
		assertEquals("items" + ids + "\n", printed(items::list));
	}

	@Test
	public void pathMethodOfSubResourceLogsItsPath()
	{
		Items.items.put("2", "pear");
		Upper upper = items.upper();
		// Upper has no class path, so only {id} and its hash appear.
		assertEquals("{id} " + upper.hashCode() + aspect + "\n" + get, printed(() -> upper.item("2")));
	}
}
