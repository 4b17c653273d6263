#!/usr/bin/env python3
"""Counts compile errors per file outside the staged build, to measure a part's progress.

Needs one `mvn generate-sources` first (AAR classes in target/classes, target/classpath.txt, R).
  python3 build/errors.py --all               the whole tree
  python3 build/errors.py FILE...              the staged build plus these files (paths under src/main/java)
  --work DIR   where to stage and compile (default /tmp/errors-<pid>); --log prints every error line
Kotlin is compiled first; javac runs over the Java files against Kotlin's output, even if Kotlin failed.
"""
import glob, os, re, shutil, subprocess, sys
from collections import Counter

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import prepare

M2 = os.path.expanduser("~/.m2/repository")
KOTLIN = "2.2.21"


def compiler_classpath():
    jars = ["org/jetbrains/kotlin/kotlin-compiler-embeddable/%s/*.jar" % KOTLIN,
            "org/jetbrains/kotlin/kotlin-stdlib/%s/kotlin-stdlib-%s.jar" % (KOTLIN, KOTLIN),
            "org/jetbrains/kotlin/kotlin-script-runtime/%s/*.jar" % KOTLIN,
            "org/jetbrains/kotlin/kotlin-reflect/1.6.10/*.jar",
            "org/jetbrains/kotlin/kotlin-daemon-embeddable/%s/*.jar" % KOTLIN,
            "org/jetbrains/intellij/deps/trove4j/1.0.20200330/*.jar",
            "org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/*.jar",
            "org/jetbrains/annotations/13.0/*.jar"]
    found = []
    for j in jars:
        found += [p for p in glob.glob(os.path.join(M2, j)) if not p.endswith(("-sources.jar", "-javadoc.jar"))]
    return ":".join(found)


def main():
    args = sys.argv[1:]
    show = "--log" in args
    everything = "--all" in args
    work = "/tmp/errors-%d" % os.getpid()
    if "--work" in args:
        work = args[args.index("--work") + 1]
        args.remove("--work"); args.remove(work)
    extra = [a.split("src/main/java/", 1)[-1] for a in args if not a.startswith("--")]
    shutil.rmtree(work, ignore_errors=True)
    src = os.path.join(work, "src")
    prepare.STAGED = src
    if not everything:
        skip = prepare.left_out() - set(extra)
        prepare.left_out = lambda: skip
    copied = prepare.stage(everything)
    gen = os.path.join(prepare.T, "generated-r")
    for path in glob.glob(os.path.join(gen, "**", "*.java"), recursive=True):
        out = os.path.join(src, os.path.relpath(path, gen))
        os.makedirs(os.path.dirname(out), exist_ok=True)
        shutil.copyfile(path, out)
    prepare.synthetic(src, copied)
    prepare.build_config(src)
    cp = open(os.path.join(prepare.T, "classpath.txt")).read().strip()
    cp = os.path.join(prepare.T, "classes") + ":" + cp
    kout, jout = os.path.join(work, "kotlin-classes"), os.path.join(work, "java-classes")
    os.makedirs(kout); os.makedirs(jout)
    k = subprocess.run(["java", "-Xmx4g", "-cp", compiler_classpath(), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                        "-no-stdlib", "-no-reflect", "-jvm-target", "17", "-nowarn",
                        "-Xnullability-annotations=@android.annotation:warn", "-Xskip-metadata-version-check", "-cp", cp, "-d", kout, src],
                       capture_output=True, text=True)
    javas = [p for p in glob.glob(os.path.join(src, "**", "*.java"), recursive=True)]
    with open(os.path.join(work, "javafiles"), "w") as f:
        f.write("\n".join(javas))
    j = subprocess.run(["javac", "-nowarn", "-proc:none", "-Xmaxerrs", "100000", "--release", "17", "-encoding", "UTF-8",
                        "-cp", kout + ":" + cp, "-sourcepath", src, "-d", jout, "@" + os.path.join(work, "javafiles")],
                       capture_output=True, text=True)
    counts = Counter()
    lines = []
    for line in (k.stdout + k.stderr).splitlines():
        m = re.match(r"(?:e: )?(?:file://)?(/[^:]+\.kt|/[^:]+\.java):(\d+):(\d+):? (?:error: )?(.*)", line)
        if m and (line.startswith("e:") or "error:" in line):
            counts[os.path.relpath(m.group(1), src)] += 1
            lines.append("K " + os.path.relpath(m.group(1), src) + ":" + m.group(2) + ": " + m.group(4))
    for line in (j.stdout + j.stderr).splitlines():
        m = re.match(r"(/[^:]+\.java):(\d+): error: (.*)", line)
        if m:
            counts[os.path.relpath(m.group(1), src)] += 1
            lines.append("J " + os.path.relpath(m.group(1), src) + ":" + m.group(2) + ": " + m.group(3))
    with open(os.path.join(work, "errors.log"), "w") as f:
        f.write("\n".join(lines) + "\n" + k.stderr[-3000:] + "\n")
    if show:
        print("\n".join(lines))
    for name, n in counts.most_common():
        print("%6d %s" % (n, name))
    print("total: %d errors in %d files; kotlin exit %d, javac exit %d; log: %s" %
          (sum(counts.values()), len(counts), k.returncode, j.returncode, os.path.join(work, "errors.log")))


if __name__ == "__main__":
    main()
