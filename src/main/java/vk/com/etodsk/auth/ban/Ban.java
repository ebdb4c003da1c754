/*
 * Models a ban for an ip string with a duration and stores it through a database object. Instance
 * state and a Boolean static flag are read through MemberTable by numeric id, and almost every
 * call runs through a call site that one of the private static helpers links on first use and
 * caches in its own Linkage.cells slot. The constructor assigns the fields and then passes the
 * instance to a linked site. getLeftTime and left derive their results from the stored longs.
 * updateSQL runs a lookup and then exactly one of two write texts through the DataBase object.
 * When the flag is true, each public method skips its work and returns a fixed value.
 */
package vk.com.etodsk.auth.ban;

import java.io.PrintStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.atomic.AtomicReferenceArray;

import vk.com.etodsk.auth.DataBase;
import vk.com.etodsk.auth.Listener$1$CodeCommand;
import vk.com.etodsk.auth.Manager;

public class Ban {

	/**
	 * Assigned only in the constructor; the public methods read instance state through MemberTable
	 * ids rather than through these names.
	 */
	private long starttime;
	private String ip;
	private long time;

	public Ban(String ip, long time) {
		// disabled is a local read once per call, so every nested re-check sees the same value and
		// either all steps run or none do; with the flag set, ip stays null, both longs stay 0 and
		// the instance is never passed on.
		boolean disabled = (Boolean) MemberTable.staticValue(549654961);
		if (!disabled) {
			this.ip = ip;
			if (!disabled) {
				this.time = time;
				if (!disabled) {
					// Registration comes after this assignment, so the instance handed to the site
					// in registerBan already has all three fields set.
					starttime = startTime();
					if (!disabled) {
						// Passes this to the (Object)void site in cell 2, whose target the
						// bootstrap in cell 1 resolves on first use.
						registerBan(this);
						if (!disabled) {
							return;
						}
					}
				}
			}
		}
	}

	public String getIp() {
		boolean disabled = (Boolean) MemberTable.staticValue(549654961);
		if (!disabled) {
			// Reads a String instance member by id through MemberTable; updateSQL appends this
			// same id to both of its texts.
			return (String) MemberTable.fieldValue(this, 1027150266);
		}
		return null;
	}

	public long getLeftTime() {
		boolean disabled = (Boolean) MemberTable.staticValue(549654961);
		if (!disabled) {
			// One long member minus (currentTime() minus another long member) divided by the XOR
			// of two long constants, which is a fixed divisor. Long division truncates toward
			// zero, so an elapsed amount smaller than the divisor does not lower the result, and
			// the result can be negative.
			return (Long) MemberTable.fieldValue(this, 1460146619)
					- (currentTime() - (Long) MemberTable.fieldValue(this, 802034108)) / (0x225ecb5b5caa2f3cL ^ 0x225ecb5b5caa2cd4L);
		}
		// Fixed negative value, returned only when the flag is set.
		return -7832139907023832579L;
	}

	public boolean left() {
		boolean disabled = (Boolean) MemberTable.staticValue(549654961);
		if (!disabled) {
			// A constant XORed with itself is zero, so this test is elapsed(this) <= 0.
			if (elapsed(this) <= (0x13deaef68ff9c307L ^ 0x13deaef68ff9c307L) && !disabled) {
				if (!disabled) {
					// The two ints differ only in the lowest bit, so their XOR is 1 and this
					// returns true.
					return (int) ((long) -534832633 ^ -534832634) != 0;
				}
			} else if (!disabled) {
				// An int XORed with itself is 0, so this returns false whenever elapsed(this) is
				// positive.
				return (int) ((long) -1026386955 ^ -1026386955) != 0;
			}
		}
		// Reached only when the flag is set, because both branches above return when it is clear;
		// a disabled instance therefore reports true.
		return true;
	}

	public void updateSQL() {
		boolean disabled = (Boolean) MemberTable.staticValue(549654961);
		if (!disabled) {
			done: {
				try {
					if (false) {
						throw (SQLException) null;
					}
					if (disabled) {
						return;
					}
					// Chain of four cached sites: a Manager with no receiver (cell 8), its
					// DataBase (7), a Connection from that (6) and then a Statement (5). A link
					// failure at any hop is thrown here as that cell's cached LinkageError.
					Statement statement = createStatement(connectionOf(dataBaseOf(getManager())));
					char[] cs = ""
							.toCharArray();
					cs[29] ^= 0xc97;
					// The query text starts with the String from decrypt1 and then gets the same
					// String member that getIp reads appended to it.
					StringBuilder builder = appendHead(new StringBuilder(decrypt1(TextDecoder.decode(cs, 2697 << 16 | 0x3fbb), -1952116204)),
							(String) MemberTable.fieldValue(this, 1027150266));
					char[] cs1 = "".toCharArray();
					cs1[0] ^= 0x1d81;
					boolean found;
					// closing the statement closes its result set too
					try (statement) {
						// The ResultSet comes from the (Object,String)ResultSet site in cell 13,
						// and found is the result of the (Object)boolean site in cell 12. Both
						// calls must run inside the block because the statement is closed when the
						// block exits.
						found = hasNext(executeQuery(statement,
							toSqlString(appendFragment(builder, decrypt2(TextDecoder.decode(cs1, 6414 << 16 | 0x79a8), -415249989)))));
					}
					// When found is true, the write text is built from decrypt pieces,
					// startTimeOf(this) and the String member, and it goes to the DataBase object,
					// not to the statement closed above.
					if (found && !disabled) {
						if (!disabled) {
							// A fresh Manager and DataBase are fetched through their own cells (18
							// and 17) instead of reusing the earlier chain.
							DataBase base = dataBaseOf2(getManager2());
							char[] cs2 = ""
									.toCharArray();
							cs2[31] ^= 0x205;
							StringBuilder builder1 = appendLong(new StringBuilder(decrypt3(TextDecoder.decode(cs2, 22719 << 16 | 0x632f),
									1265229032)), startTimeOf(this));
							char[] cs3 = ""
									.toCharArray();
							cs3[9] ^= 0x272d;
							StringBuilder builder2 = appendIp(appendDecrypted(builder1,
									decrypt4(TextDecoder.decode(cs3, 8897 << 16 | 0x4f03), -124072962)),
									(String) MemberTable.fieldValue(this, 1027150266));
							char[] cs4 = "".toCharArray();
							cs4[1] ^= 0x524a;
							execute(base, toSqlString2(appendDecrypted2(builder2, decrypt5(TextDecoder.decode(cs4, 587 << 16 | 0x6c8), 42066932))));
							if (!disabled) {
								if (disabled) {
									throw null;
								}
								// Leaves the labelled block and skips the second write, so only
								// one of the two texts runs per call.
								break done;
							}
						}
						return;
					}
					if (disabled) {
						return;
					}
					// Reached only when found is false. This text puts the String member first and
					// timeOf(this) after it, and cells 30 and 29 supply the Manager and DataBase.
					DataBase base = dataBaseOf3(getManager3());
					char[] cs2 = ""
							.toCharArray();
					cs2[40] ^= 0x1a93;
					StringBuilder builder1 = appendHead2(new StringBuilder(decrypt6(TextDecoder.decode(cs2, 19924 << 16 | 0x5e6a),
							1284835370)), (String) MemberTable.fieldValue(this, 1027150266));
					char[] cs3 = "".toCharArray();
					cs3[0] ^= 0x4cd7;
					StringBuilder builder2 = appendLong2(appendFragment2(builder1,
							decrypt7(TextDecoder.decode(cs3, 25570 << 16 | 0xa55), 994132870)), timeOf(this));
					char[] cs4 = "".toCharArray();
					cs4[1] ^= 0x5f2e;
					execute2(base, toSqlString3(appendFragment3(builder2, decrypt8(TextDecoder.decode(cs4, 6208 << 16 | 0x7dd8), -255752182))));
					if (disabled) {
						return;
					}
				} catch (SQLException e) {
					// Linkage.pass rethrows target exceptions unchanged, so an SQLException from
					// any linked call, or from closing the statement, arrives here. It is printed
					// and not rethrown. Other exceptions, including cached LinkageErrors, leave
					// the method.
					if (!disabled) {
						// The output stream is a static read through MemberTable; the line is the
						// decrypt9 prefix followed by the String that messageOf takes from the
						// exception.
						PrintStream stream = (PrintStream) MemberTable.staticValue(-771485258);
						char[] cs = ""
								.toCharArray();
						cs[52] ^= 0xa68;
						println(stream,
								toSqlString4(appendMessage(new StringBuilder(decrypt9(TextDecoder.decode(cs, 21385 << 16 | 0xf90), -889614928)),
								messageOf(e))));
						if (!disabled) {
							// Exits the label so that the method returns normally after logging.
							break done;
						}
					}
					return;
				}
				if (disabled) {
					throw null;
				}
			}
			// The found write, the other write and the logged failure all finish here.
			if (!disabled) {
				return;
			}
		}
	}

	// Bootstrap for the decoding call sites: the call site name is a base-32 id of the target method.
	private static Object bootstrapMethod(Object lookup, Object name, Object type) {
		try {
			if (false) {
				throw (ClassNotFoundException) null;
			}
			// The site name is parsed in base 32 to pick a Method from MemberTable. unreflect
			// turns it into a handle, and asType adapts that handle to the site's type or throws
			// WrongMethodTypeException. A ConstantCallSite keeps that one target for good.
			return new ConstantCallSite(((MethodHandles.Lookup) lookup).unreflect(MemberTable.method(Integer.valueOf((String) name, 32)))
					.asType((MethodType) type));
		} catch (ClassNotFoundException | IllegalAccessException e) {
			// Wrapping makes lookup failures LinkageErrors, which the helpers' catch blocks cache
			// in their cells.
			throw new BootstrapMethodError(e);
		}
	}

	/**
	 * Every call-site helper below follows this pattern. It reads its own cell and, when the cell
	 * is empty, links a site and stores it with keep. A LinkageError raised during linking is
	 * stored instead, so every later call rethrows that same error. The invokeExact cast and
	 * arguments must match the site type exactly, here () returning long, or the call fails with
	 * WrongMethodTypeException.
	 */
	private static long startTime() {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// The bootstrap receives seven values: lookup, name, site type, an int and three
				// strings, matching bootstrapType. In every helper here the int is 0 for sites
				// with no parameters and 1 for sites that take a leading receiver.
				linked = Linkage.keep(0,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", longType(), 0,
						"",
						"",
						""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			// pass rethrows the target's throwable as it is, checked or not; the throw keyword
			// only tells the compiler the path ends here.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Resolves the static seven-argument bootstrap in Listener$1$CodeCommand once and keeps it in
	 * cell 1. A reflective failure becomes the matching LinkageError through Linkage.failure and
	 * is cached, so every helper that links through this handle fails the same way afterwards.
	 */
	private static MethodHandle bootstrapHandle() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1,
						MethodHandles.lookup().findStatic(Listener$1$CodeCommand.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
		// Seven Object parameters: lookup, name and type, then the int and the three strings that
		// each site passes.
		Class<?>[] parameters = {Object.class, Object.class, Object.class, Object.class, Object.class, Object.class,
				Object.class};
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType longType() {
		// An empty parameter list; the no-receiver sites that use it all pass 0 to the bootstrap.
		Class<?>[] parameters = {};
		return MethodType.methodType(long.class, parameters);
	}

	/**
	 * Cell 2, typed (Object)void; the receiver goes in unchanged, so the target gets the Ban under
	 * construction.
	 */
	private static void registerBan(Object receiver) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", voidObjectType(), 1,
						"",
						"", ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(receiver);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType voidObjectType() {
		Class<?>[] parameters = {Object.class};
		return MethodType.methodType(void.class, parameters);
	}

	/**
	 * Same shape as startTime but with its own cell 3, so the two sites link and cache separately
	 * even though their types are equal.
	 */
	private static long currentTime() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", longType(), 0,
						"",
						"",
						""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Receiver site typed (Object)long in cell 4; left() compares its result against zero.
	 */
	private static long elapsed(Object receiver) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", longObjectType(), 1,
						"",
						"", ""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType longObjectType() {
		Class<?>[] parameters = {Object.class};
		return MethodType.methodType(long.class, parameters);
	}

	private static Statement createStatement(Object receiver) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", statementType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			return (Statement) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType statementType() {
		Class<?>[] parameters = {Object.class};
		return MethodType.methodType(Statement.class, parameters);
	}

	private static Connection connectionOf(Object receiver) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", connectionType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return (Connection) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType connectionType() {
		Class<?>[] parameters = {Object.class};
		return MethodType.methodType(Connection.class, parameters);
	}

	private static DataBase dataBaseOf(Object receiver) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", dataBaseType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		try {
			return (DataBase) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType dataBaseType() {
		Class<?>[] parameters = {Object.class};
		return MethodType.methodType(DataBase.class, parameters);
	}

	private static Manager getManager() {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", managerType(), 0,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType managerType() {
		Class<?>[] parameters = {};
		return MethodType.methodType(Manager.class, parameters);
	}

	/**
	 * Typed (Object,String)StringBuilder. updateSQL hands the returned builder to the next append,
	 * so each step works on whatever the previous one returned.
	 */
	private static StringBuilder appendHead(Object receiver, String argument) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", appendStringType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType appendStringType() {
		Class<?>[] parameters = {Object.class, String.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	/**
	 * The decrypt sites link through localBootstrap, Ban's own three-argument bootstrap, and pass
	 * only lookup, name and type. Each of the nine has its own cell (10, 16, 20, 24, 28, 32, 35,
	 * 40, 44) and is linked separately.
	 */
	private static String decrypt1(Object encoded, int key) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(localBootstrap(), MethodHandles.lookup(), "", decryptType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Finds a static method of Ban typed (Object,Object,Object)Object, the same shape as
	 * bootstrapMethod, and caches it in cell 11, which all nine decrypt sites share.
	 */
	private static MethodHandle localBootstrap() {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, MethodHandles.lookup().findStatic(Ban.class, "", localBootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(11, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType localBootstrapType() {
		Class<?>[] parameters = {Object.class, Object.class, Object.class};
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType decryptType() {
		// Takes the value from TextDecoder.decode and an int key and returns the String that
		// updateSQL appends.
		Class<?>[] parameters = {Object.class, int.class};
		return MethodType.methodType(String.class, parameters);
	}

	/**
	 * Cell 12, typed (Object)boolean; its result chooses which of the two writes updateSQL runs.
	 */
	private static boolean hasNext(Object receiver) {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", booleanObjectType(), 1,
						"",
						"", ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType booleanObjectType() {
		Class<?>[] parameters = {Object.class};
		return MethodType.methodType(boolean.class, parameters);
	}

	/**
	 * Cell 13, typed (Object,String)ResultSet; called with the open statement and the finished
	 * query text.
	 */
	private static ResultSet executeQuery(Object receiver, String argument) {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", resultSetType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		try {
			return (ResultSet) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType resultSetType() {
		Class<?>[] parameters = {Object.class, String.class};
		return MethodType.methodType(ResultSet.class, parameters);
	}

	/**
	 * Cell 14, typed (Object)String; its result is the text passed to the query site.
	 */
	private static String toSqlString(Object receiver) {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", stringObjectType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType stringObjectType() {
		Class<?>[] parameters = {Object.class};
		return MethodType.methodType(String.class, parameters);
	}

	private static StringBuilder appendFragment(Object receiver, String argument) {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", appendStringType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String decrypt2(Object encoded, int key) {
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16, Linkage.site(localBootstrap(), MethodHandles.lookup(), "", decryptType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(16, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Same type as dataBaseOf but in a separate cell, 17, used only when found is true.
	 */
	private static DataBase dataBaseOf2(Object receiver) {
		Linkage linked = Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", dataBaseType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(17, null, error);
			}
		}
		try {
			return (DataBase) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Manager getManager2() {
		Linkage linked = Linkage.cells.get(18);
		if (linked == null) {
			try {
				linked = Linkage.keep(18,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", managerType(), 0,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(18, null, error);
			}
		}
		try {
			return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Typed (Object,long)StringBuilder, so the long from startTimeOf goes in as a primitive with
	 * no boxing.
	 */
	private static StringBuilder appendLong(Object receiver, long argument) {
		Linkage linked = Linkage.cells.get(19);
		if (linked == null) {
			try {
				linked = Linkage.keep(19,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", appendLongType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(19, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType appendLongType() {
		Class<?>[] parameters = {Object.class, long.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	private static String decrypt3(Object encoded, int key) {
		Linkage linked = Linkage.cells.get(20);
		if (linked == null) {
			try {
				linked = Linkage.keep(20, Linkage.site(localBootstrap(), MethodHandles.lookup(), "", decryptType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(20, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 21, typed (Object)long; called with this, and its value is appended only on the found
	 * branch.
	 */
	private static long startTimeOf(Object receiver) {
		Linkage linked = Linkage.cells.get(21);
		if (linked == null) {
			try {
				linked = Linkage.keep(21,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", longObjectType(), 1,
						"",
						"", ""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(21, null, error);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendIp(Object receiver, String argument) {
		Linkage linked = Linkage.cells.get(22);
		if (linked == null) {
			try {
				linked = Linkage.keep(22,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", appendStringType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(22, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendDecrypted(Object receiver, String argument) {
		Linkage linked = Linkage.cells.get(23);
		if (linked == null) {
			try {
				linked = Linkage.keep(23,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", appendStringType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(23, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String decrypt4(Object encoded, int key) {
		Linkage linked = Linkage.cells.get(24);
		if (linked == null) {
			try {
				linked = Linkage.keep(24, Linkage.site(localBootstrap(), MethodHandles.lookup(), "", decryptType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(24, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 25, typed (Object,String)void, invoked on the DataBase object with the finished write
	 * text; execute2 in cell 37 does the same for the other branch.
	 */
	private static void execute(Object receiver, String argument) {
		Linkage linked = Linkage.cells.get(25);
		if (linked == null) {
			try {
				linked = Linkage.keep(25,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", voidStringType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(25, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(receiver, argument);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType voidStringType() {
		Class<?>[] parameters = {Object.class, String.class};
		return MethodType.methodType(void.class, parameters);
	}

	private static String toSqlString2(Object receiver) {
		Linkage linked = Linkage.cells.get(26);
		if (linked == null) {
			try {
				linked = Linkage.keep(26,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", stringObjectType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(26, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendDecrypted2(Object receiver, String argument) {
		Linkage linked = Linkage.cells.get(27);
		if (linked == null) {
			try {
				linked = Linkage.keep(27,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", appendStringType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(27, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String decrypt5(Object encoded, int key) {
		Linkage linked = Linkage.cells.get(28);
		if (linked == null) {
			try {
				linked = Linkage.keep(28, Linkage.site(localBootstrap(), MethodHandles.lookup(), "", decryptType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(28, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Third DataBase site, cell 29, used only when found is false.
	 */
	private static DataBase dataBaseOf3(Object receiver) {
		Linkage linked = Linkage.cells.get(29);
		if (linked == null) {
			try {
				linked = Linkage.keep(29,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", dataBaseType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(29, null, error);
			}
		}
		try {
			return (DataBase) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Manager getManager3() {
		Linkage linked = Linkage.cells.get(30);
		if (linked == null) {
			try {
				linked = Linkage.keep(30,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", managerType(), 0,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(30, null, error);
			}
		}
		try {
			return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendHead2(Object receiver, String argument) {
		Linkage linked = Linkage.cells.get(31);
		if (linked == null) {
			try {
				linked = Linkage.keep(31,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", appendStringType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(31, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String decrypt6(Object encoded, int key) {
		Linkage linked = Linkage.cells.get(32);
		if (linked == null) {
			try {
				linked = Linkage.keep(32, Linkage.site(localBootstrap(), MethodHandles.lookup(), "", decryptType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(32, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendLong2(Object receiver, long argument) {
		Linkage linked = Linkage.cells.get(33);
		if (linked == null) {
			try {
				linked = Linkage.keep(33,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", appendLongType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(33, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendFragment2(Object receiver, String argument) {
		Linkage linked = Linkage.cells.get(34);
		if (linked == null) {
			try {
				linked = Linkage.keep(34,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", appendStringType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(34, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String decrypt7(Object encoded, int key) {
		Linkage linked = Linkage.cells.get(35);
		if (linked == null) {
			try {
				linked = Linkage.keep(35, Linkage.site(localBootstrap(), MethodHandles.lookup(), "", decryptType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(35, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 36, typed (Object)long; supplies the long appended when found is false, where the other
	 * branch uses startTimeOf in cell 21.
	 */
	private static long timeOf(Object receiver) {
		Linkage linked = Linkage.cells.get(36);
		if (linked == null) {
			try {
				linked = Linkage.keep(36,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", longObjectType(), 1,
						"",
						"", ""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(36, null, error);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static void execute2(Object receiver, String argument) {
		Linkage linked = Linkage.cells.get(37);
		if (linked == null) {
			try {
				linked = Linkage.keep(37,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", voidStringType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(37, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(receiver, argument);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String toSqlString3(Object receiver) {
		Linkage linked = Linkage.cells.get(38);
		if (linked == null) {
			try {
				linked = Linkage.keep(38,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", stringObjectType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(38, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendFragment3(Object receiver, String argument) {
		Linkage linked = Linkage.cells.get(39);
		if (linked == null) {
			try {
				linked = Linkage.keep(39,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", appendStringType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(39, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String decrypt8(Object encoded, int key) {
		Linkage linked = Linkage.cells.get(40);
		if (linked == null) {
			try {
				linked = Linkage.keep(40, Linkage.site(localBootstrap(), MethodHandles.lookup(), "", decryptType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(40, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Same (Object,String)void type as execute but its own cell, 41; the SQLException handler
	 * calls it with the PrintStream.
	 */
	private static void println(Object receiver, String argument) {
		Linkage linked = Linkage.cells.get(41);
		if (linked == null) {
			try {
				linked = Linkage.keep(41,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", voidStringType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(41, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(receiver, argument);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 42; turns the log builder into the line given to println.
	 */
	private static String toSqlString4(Object receiver) {
		Linkage linked = Linkage.cells.get(42);
		if (linked == null) {
			try {
				linked = Linkage.keep(42,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", stringObjectType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(42, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendMessage(Object receiver, String argument) {
		Linkage linked = Linkage.cells.get(43);
		if (linked == null) {
			try {
				linked = Linkage.keep(43,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", appendStringType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(43, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String decrypt9(Object encoded, int key) {
		Linkage linked = Linkage.cells.get(44);
		if (linked == null) {
			try {
				linked = Linkage.keep(44, Linkage.site(localBootstrap(), MethodHandles.lookup(), "", decryptType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(44, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 45, the highest of the 46 slots; takes the caught exception and returns the String
	 * appended to the log line.
	 */
	private static String messageOf(Object receiver) {
		Linkage linked = Linkage.cells.get(45);
		if (linked == null) {
			try {
				linked = Linkage.keep(45,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", stringObjectType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(45, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	// Links each call site once and caches either the result or the linkage error.
	private static final class Linkage {
		/**
		 * One slot per call-site helper, indices 0 to 45, each used by exactly one helper. Slots
		 * start null and only keep writes them, at most once each.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(46);
		/**
		 * Every keep call in this class passes either a value with a null error or a null value
		 * with an error.
		 */
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error) {
			// compareAndSet installs only into an empty slot. When two threads link the same site
			// at once, the later result is dropped and both go on with the first stored entry,
			// which is why the slot is read again instead of returning the new object.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		Object get() {
			// A cached failure is rethrown on every call, so a site that failed to link is never
			// linked again.
			if (error != null) {
				throw error;
			}
			return value;
		}

		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				// The arguments begin with lookup and name, so arguments[2] is the site type. The
				// target must equal it exactly because the callers use invokeExact.
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return made;
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				// Requires a bootstrap with at least two parameters whose first is
				// MethodHandles.Lookup, and otherwise fails with BootstrapMethodError.
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				// identity(...).invoke converts the bootstrap's result to the class in
				// arguments[2] by a cast or unboxing; a mismatch throws ClassCastException, which
				// is then wrapped as BootstrapMethodError.
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static LinkageError failure(ReflectiveOperationException thrown) {
			// A cause that is already a LinkageError is returned unchanged.
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			// Default for any other reflective failure; the checks below replace it for three
			// kinds, so for example a NoSuchMethodException becomes a NoSuchMethodError with the
			// same message.
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException) {
				error = new IllegalAccessError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(thrown.getMessage());
			}
			// The cause is the original cause when there is one, otherwise the exception itself;
			// initCause succeeds because every error built above was created without a cause.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		// Rethrows any throwable without wrapping it.
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			// The cast to T is erased, so the throwable leaves as it is, checked or not. The
			// RuntimeException return type lets callers write throw pass(...), and the method
			// never returns normally.
			throw (T) thrown;
		}
	}
}
