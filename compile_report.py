#!/usr/bin/env python3
"""Compiles every source of the app (src/main/java and stubs/, those in excluded-sources.txt too)
and prints the errors per file, then their count per part (the parts of the project's guide).

  python3 tools/compile_report.py            the report
  python3 tools/compile_report.py --errors   the report and each error's text
  python3 tools/compile_report.py --update   rewrite excluded-sources.txt: the largest set that compiles
  --part NAME  print only that part's files;  --work DIR  a work folder of its own (runs side by side)

Kotlin is compiled first (with the Java sources beside it), javac after it, as the build does.
Run `mvn -B -q generate-sources` once before (it unpacks the AARs and makes R).
"""
import collections, glob, os, re, shutil, subprocess, sys

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))
T = os.path.join(ROOT, "target")
WORK = sys.argv[sys.argv.index("--work") + 1] if "--work" in sys.argv else os.path.join(T, "report")
EXCLUDED = os.path.join(ROOT, "excluded-sources.txt")
KOTLIN = "2.1.0"
PARTS = [  # longest prefix wins
    ("core", "src/main/java/app/display app/deeplink app/net app/ui/base app/ui/toast app/config app/state "
             "app/activity app/security app/reserved app/attr app/text app/imageload app/loadmore app/countdown "
             "app/webview ui com/lannenix/lannenix/rebuild com/lannenix/lannenix/service "
             "com/lannenix/lannenix/provider com/lannenix/lannenix/util com/lannenix/lannenix/view "
             "com/lannenix/lannenix/stickyitemdecoration com/lannenix/lannenix/adapter"),
    ("shop", "app/home app/filter app/feed app/searchlist app/productdetail app/brand app/stickyitem app/coupon "
             "app/favorite"),
    ("helpers", "app/ui app/cart app/login app/article app/community app/survey app/callbacks app/live "
                "app/luckydraw app/share app/order app/pay app/payment app/solvilix a com/garrovo"),
    ("screens", "com/lannenix/lannenix/activity com/lannenix/lannenix/bean"),
    ("tabs", "com/lannenix/lannenix/fragment com/lannenix/lannenix/newworld/activity "
             "com/lannenix/lannenix/newworld/fragment com/lannenix/lannenix/newworld/dialog "
             "com/lannenix/lannenix/newworld/adapter com/lannenix/lannenix/newworld/decoration "
             "com/lannenix/lannenix/newworld/popupwindow com/lannenix/lannenix/newworld/utils "
             "com/lannenix/lannenix/newworld/view"),
    ("community", "com/lannenix/lannenix/newworld/community"),
    ("beauty", "com/lannenix/lannenix/newworld/norbezo com/lannenix/lannenix/newworld/group app/norbezo"),
]
PREFIXES = sorted(((p if p.startswith("src/") else "src/main/java/" + p, part)
                   for part, ps in PARTS for p in ps.split()), key=lambda x: -len(x[0]))


def part_of(path):
    if path.startswith("stubs/"):
        return "stubs"
    for prefix, part in PREFIXES:
        if path.startswith(prefix + "/"):
            return part
    if re.fullmatch(r"src/main/java/com/lannenix/lannenix/[^/]+", path):
        return "core"
    return "other"


def all_sources():
    out = []
    for root in ("src/main/java", "stubs"):
        for d, _, files in os.walk(os.path.join(ROOT, root)):
            out += [os.path.relpath(os.path.join(d, f), ROOT) for f in files if f.endswith((".java", ".kt"))]
    return sorted(out)


def class_path():
    cp_file = os.path.join(T, "classpath.txt")
    if not os.path.exists(cp_file):
        subprocess.run(["mvn", "-B", "-q", "generate-sources"], cwd=ROOT, check=True)
    # R again where res changed (aapt's errors show here)
    subprocess.run(["bash", os.path.join(ROOT, "tools", "prepare.sh"), ROOT], check=True,
                   env=dict(os.environ, PREPARE_SOURCES="0"))
    aar_classes = os.path.join(T, "aar-classes")
    if not os.path.isdir(aar_classes):  # the AARs' classes alone, without the app's
        for jar in glob.glob(os.path.join(T, "aar", "*", "classes.jar")) + glob.glob(os.path.join(T, "aar", "*", "libs", "*.jar")):
            if "/androidx.test." not in jar:
                subprocess.run(["unzip", "-qo", jar, "-d", aar_classes, "-x", "META-INF/*"], stderr=subprocess.DEVNULL)
    return open(cp_file).read().strip() + ":" + aar_classes


def kotlin_compiler():
    m2 = os.path.expanduser("~/.m2/repository")
    need = ["org/jetbrains/kotlin/kotlin-compiler-embeddable/%s" % KOTLIN, "org/jetbrains/kotlin/kotlin-stdlib/%s" % KOTLIN,
            "org/jetbrains/kotlin/kotlin-script-runtime/%s" % KOTLIN, "org/jetbrains/kotlin/kotlin-reflect/1.6.10",
            "org/jetbrains/kotlin/kotlin-daemon-embeddable/%s" % KOTLIN, "org/jetbrains/intellij/deps/trove4j/1.0.20200330",
            "org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4", "org/jetbrains/annotations/13.0"]
    jars = []
    for n in need:
        found = [j for j in glob.glob(os.path.join(m2, n, "*.jar")) if not j.endswith(("-sources.jar", "-javadoc.jar"))]
        if not found:
            subprocess.run(["mvn", "-B", "-q", "dependency:get",
                            "-Dartifact=org.jetbrains.kotlin:kotlin-compiler-embeddable:" + KOTLIN], check=True)
            found = glob.glob(os.path.join(m2, n, "*.jar"))
        jars += found
    return ":".join(jars)


ERR = re.compile(r"^(?:e: )?(?:file://)?([^:\s]+\.(?:java|kt)):(\d+)(?::\d+)?:? (?:error: )?(.*)$")


def compile_set(sources, cp):
    """Compiles the given sources; returns {source: [errors]}."""
    src = os.path.join(WORK, "src")
    shutil.rmtree(WORK + "/out", ignore_errors=True)
    shutil.rmtree(src, ignore_errors=True)
    back = {}
    for s in sources:
        rel = s.split("/", 3)[3] if s.startswith("src/main/java/") else s.split("/", 1)[1]
        dst = os.path.join(src, rel)
        if dst in back:  # the same path under src/main/java and stubs/
            continue
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.link(os.path.join(ROOT, s), dst)
        back[dst] = s
    r_dir = os.path.join(T, "generated-sources", "r")
    errors = collections.defaultdict(list)

    def collect(output, kinds):
        current = None
        for line in output.splitlines():
            m = ERR.match(line)
            if m and (" error: " in line or line.startswith("e: ") or ": error:" in line):
                current = back.get(os.path.normpath(os.path.join(ROOT, m.group(1))))
                if current:
                    errors[current].append("%s: %s" % (m.group(2), m.group(3).strip()))
            elif current and line.strip().startswith(("symbol:", "location:")) and errors[current]:
                errors[current][-1] += "  [" + line.strip() + "]"
            elif line.startswith("error:") and "e: " not in kinds:
                errors["(javac)"].append(line)

    kt = [d for d, s in back.items() if s.endswith(".kt")]
    kt_out = os.path.join(WORK, "out", "kotlin")
    os.makedirs(kt_out, exist_ok=True)
    if kt:
        args = ["java", "-Xmx6g", "-cp", kotlin_compiler(), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                "-no-stdlib", "-no-reflect", "-nowarn", "-jvm-target", "17", "-cp", cp, "-d", kt_out, src, r_dir]
        p = subprocess.run(args, capture_output=True, text=True, cwd=ROOT)
        collect(p.stdout + p.stderr, "e: ")
    java = [d for d, s in back.items() if s.endswith(".java")]
    java += glob.glob(os.path.join(r_dir, "**", "*.java"), recursive=True)
    listing = os.path.join(WORK, "java-sources.txt")
    open(listing, "w").write("\n".join(java) + "\n")
    java_out = os.path.join(WORK, "out", "java")
    os.makedirs(java_out, exist_ok=True)
    p = subprocess.run(["javac", "-J-Xmx6g", "-nowarn", "-proc:none", "-encoding", "UTF-8", "-Xmaxerrs", "100000",
                        "-XDshould-stop.ifError=FLOW", "-d", java_out, "-cp", cp + ":" + kt_out, "@" + listing],
                       capture_output=True, text=True, cwd=ROOT)
    collect(p.stdout + p.stderr, "javac")
    return errors


def report(errors, sources, show):
    per_part = collections.Counter()
    files_part = collections.Counter()
    only = sys.argv[sys.argv.index("--part") + 1] if "--part" in sys.argv else None
    for s in sorted(errors):
        per_part[part_of(s)] += len(errors[s])
        files_part[part_of(s)] += 1
        if only and part_of(s) != only:
            continue
        print("%-100s %4d" % (s, len(errors[s])))
        if show:
            for e in errors[s][:50]:
                print("    " + e)
    total = collections.Counter(part_of(s) for s in sources)
    print("\npart         files  with errors  errors")
    for part in sorted(total):
        print("%-12s %5d  %11d  %6d" % (part, total[part], files_part[part], per_part[part]))
    print("%-12s %5d  %11d  %6d" % ("all", len(sources), len(errors), sum(per_part.values())))


def update():
    cp = class_path()
    sources = all_sources()
    included = [s for s in sources if not re.search(r"\.\d+\.(java|kt)$", s)]
    while True:
        errors = compile_set(included, cp)
        bad = set(errors) & set(included)
        print("%d sources, %d with errors" % (len(included), len(bad)), flush=True)
        if not bad:
            if errors:
                print("\n".join(errors.get("(javac)", [])))
            break
        included = [s for s in included if s not in bad]
    keep = set(included)
    open(EXCLUDED, "w").write("".join(s + "\n" for s in sources if s not in keep))
    print("excluded-sources.txt: %d of %d sources left out" % (len(sources) - len(keep), len(sources)))


if __name__ == "__main__":
    if "--update" in sys.argv:
        update()
    else:
        sources = all_sources()
        report(compile_set(sources, class_path()), sources, "--errors" in sys.argv)
