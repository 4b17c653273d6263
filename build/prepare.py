#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml); needs target/aars from copy-dependencies.

1. Unpacks each AAR's classes.jar and libs/*.jar into target/classes (test AARs: target/test-classes),
   since Maven puts no AAR on a class path.
2. Copies each AAR's res, rewritten where Debian's aapt (v1) rejects today's resources, and runs aapt
   once over src/main/res and them: R.java for the app, the resources apk and, for Robolectric,
   com/android/tools/test_config.properties. Each library's R class is written from its R.txt with the
   app's ids. The manifest both read is the app's merged with the AARs' (target/AndroidManifest.xml).
3. Writes the kotlinx.android.synthetic accessors, as the old Kotlin plugin did, for each layout the
   sources import, and BuildConfig.
4. Copies src/main/java and stubs/sdk, less the files named in build/left-out.txt, into target/staged-src.
Usage: python3 build/prepare.py [--all]   (--all ignores the left-out list)
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
APP_PKG = "com.beltenor.winnre.larsentoubro"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "{http://schemas.android.com/apk/res/android}"
STAGED = os.path.join(T, "staged-src")
MAX_API = 29  # the newest API level that Debian's framework-res knows


def unpack_classes(aar_dir, out_dir):
    stamp_dir = os.path.join(T, "unpacked")
    os.makedirs(stamp_dir, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
        stamp = os.path.join(stamp_dir, os.path.basename(aar) + "." + os.path.basename(out_dir))
        if os.path.exists(stamp) and os.path.exists(os.path.join(out_dir, ".aars")):
            continue
        with zipfile.ZipFile(aar) as z:
            jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            for j in jars:
                tmp = os.path.join(T, "tmp.jar")
                with open(tmp, "wb") as f:
                    f.write(z.read(j))
                with zipfile.ZipFile(tmp) as cj:
                    for n in cj.namelist():
                        if n.endswith("/") or n == "META-INF/MANIFEST.MF" or n.startswith("META-INF/versions/"):
                            continue
                        if n.startswith("META-INF/") and not n.endswith(".kotlin_module"):
                            continue
                        cj.extract(n, out_dir)
        open(stamp, "w").close()
    open(os.path.join(out_dir, ".aars"), "w").close()


def fix_values(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<font name="([^"]+)">([^<]*)</font>', r'<item type="font" name="\1">\2</item>', text)
    return text, macros


def copy_library_res(aar, dest, macros):
    """Extracts the AAR's res into dest, rewritten for aapt v1; returns (package, R.txt text)."""
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace") if "AndroidManifest.xml" in names else ""
        rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
        m = re.search(r'package="([^"]+)"', manifest)
        pkg = m.group(1) if m else None
        for n in names:
            if not n.startswith("res/") or n.endswith("/"):
                continue
            folder = n.split("/")[1]
            v = re.search(r"-v(\d+)(?:-|$)", folder)
            if v and int(v.group(1)) > MAX_API:
                continue
            out = os.path.join(dest, n[4:])
            os.makedirs(os.path.dirname(out), exist_ok=True)
            data = z.read(n)
            if n.endswith(".xml"):
                text = data.decode("utf-8")
                if folder.startswith("values"):
                    text, found = fix_values(text)
                    macros.update(found)
                else:
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode("utf-8")
            with open(out, "wb") as f:
                f.write(data)
    return pkg, rtxt


def expand_macros(dirs, macros):
    if not macros:
        return
    for d in dirs:
        for path in glob.glob(os.path.join(d, "**", "*.xml"), recursive=True):
            text = open(path, encoding="utf-8").read()
            if "@macro/" in text:
                for _ in range(3):
                    text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
                open(path, "w", encoding="utf-8").write(text)


def lstar_apk():
    """A tiny package 'android' that only defines attr/lStar (API 31), so base values that use it link."""
    out = os.path.join(T, "lstar.apk")
    if os.path.exists(out):
        return out
    d = os.path.join(T, "lstar")
    os.makedirs(os.path.join(d, "res", "values"), exist_ok=True)
    open(os.path.join(d, "AndroidManifest.xml"), "w").write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>')
    open(os.path.join(d, "res", "values", "public.xml"), "w").write(
        '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>')
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"), "-S",
                    os.path.join(d, "res"), "-F", out], check=True)
    return out


def parse_r(path):
    """aapt's R.java -> {(type, name): [array marker, value text]}"""
    text = open(path, encoding="utf-8").read()
    heads = [(m.start(), m.group(1)) for m in re.finditer(r"public static final class (\w+) \{", text)]
    values = {}
    for m in re.finditer(r"public static final int(\[\])? (\w+)\s*=\s*([^;]*);", text):
        kind = [k for pos, k in heads if pos < m.start()][-1]
        values[(kind, m.group(2))] = [m.group(1) or "", " ".join(m.group(3).split())]
    return values


def write_library_r(pkg, rtxt, app_r, out_root):
    kinds = {}
    for line in rtxt.splitlines():
        parts = line.split(" ", 3)
        if len(parts) < 3:
            continue
        typ, kind, name = parts[0], parts[1], parts[2]
        v = app_r.get((kind, name))
        if v is None:
            if typ == "int" and kind == "styleable":
                v = ["", parts[3] if len(parts) > 3 else "0"]
            else:
                continue
        kinds.setdefault(kind, []).append((name, v))
    lines = ["package %s;" % pkg, "", "public final class R {"]
    for kind in sorted(kinds):
        lines.append("  public static final class %s {" % kind)
        for name, (arr, val) in kinds[kind]:
            lines.append("    public static final int%s %s = %s;" % (arr, name, val))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(out_root, *pkg.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines) + "\n")


TOOLS_NS = "{http://schemas.android.com/tools}"


def merge_manifests():
    """The app's manifest with what each AAR's manifest declares, as Android's manifest merger does:
    permissions and application components are added; one that the app (or an earlier AAR) already
    declares under the same name takes the other's children it lacks (so each Firebase AAR adds its
    registrars to the one ComponentDiscoveryService); tools:node="remove" drops one."""
    ET.register_namespace("android", ANDROID_NS[1:-1])
    ET.register_namespace("tools", TOOLS_NS[1:-1])
    app = ET.parse(os.path.join(BASE, "src", "main", "AndroidManifest.xml"))
    root = app.getroot()

    def key(e):
        return (e.tag, e.get(ANDROID_NS + "name"))

    def merge(into, extra):
        for child in extra:
            if not isinstance(child.tag, str):
                continue
            if child.get(TOOLS_NS + "node") == "remove":
                continue
            same = [c for c in into if key(c) == key(child)] if child.get(ANDROID_NS + "name") else []
            if same:
                merge(same[0], child)
            else:
                for e in child.iter():
                    for a in [a for a in e.attrib if a.startswith(TOOLS_NS)]:
                        del e.attrib[a]
                into.append(child)

    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        with zipfile.ZipFile(aar) as z:
            if "AndroidManifest.xml" not in z.namelist():
                continue
            text = z.read("AndroidManifest.xml").decode("utf-8").replace("${applicationId}", APP_PKG)
        lib = ET.fromstring(text)
        merge(root, [e for e in lib if e.tag in ("uses-permission", "permission")])
        for application in lib.findall("application"):
            merge(root.find("application"), list(application))
    out = os.path.join(T, "AndroidManifest.xml")
    app.write(out, encoding="utf-8", xml_declaration=True)
    return out


def resources():
    res_root = os.path.join(T, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    macros, libs, res_dirs = {}, [], []
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        dest = os.path.join(res_root, os.path.basename(aar)[:-4])
        pkg, rtxt = copy_library_res(aar, dest, macros)
        if os.path.isdir(dest):
            res_dirs.append(dest)
        if pkg and pkg != APP_PKG:
            libs.append((pkg, rtxt))
    app_res = os.path.join(BASE, "src", "main", "res")
    expand_macros(res_dirs, macros)
    gen = os.path.join(T, "generated-r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = merge_manifests()
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest,
           "-I", FRAMEWORK, "-I", lstar_apk(), "-J", gen, "-F", os.path.join(T, "resources.ap_")]
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    app_r_path = os.path.join(gen, *APP_PKG.split("."), "R.java")
    app_r = parse_r(app_r_path)
    seen = set()
    for pkg, rtxt in libs:
        if pkg in seen:
            continue
        seen.add(pkg)
        write_library_r(pkg, rtxt, app_r, gen)
    cfg_dir = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(cfg_dir, exist_ok=True)
    with open(os.path.join(cfg_dir, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_custom_package=%s\n" % APP_PKG)
    return gen


def view_type(tag):
    if tag in ("include", "merge", "fragment", "requestFocus", "tag"):
        return "android.view.View"
    if "." in tag:
        return tag
    if tag in ("View", "ViewStub", "SurfaceView", "TextureView"):
        return "android.view." + tag
    if tag == "WebView":
        return "android.webkit.WebView"
    return "android.widget." + tag


def synthetic(out_root, sources):
    """kotlinx.android.synthetic.main.<layout>: an accessor per id of the layout, typed by its view class."""
    wanted = set()
    for src in sources:
        if src.endswith(".kt"):
            for m in re.finditer(r"import kotlinx\.android\.synthetic\.main\.(\w+)(\.view)?\.\*", open(src, encoding="utf-8").read()):
                wanted.add((m.group(1), bool(m.group(2))))
    for layout, view in sorted(wanted):
        path = os.path.join(BASE, "src", "main", "res", "layout", layout + ".xml")
        if not os.path.exists(path):
            continue
        ids = {}
        for el in ET.parse(path).iter():
            vid = el.get(ANDROID_NS + "id", "")
            if vid.startswith("@+id/") or vid.startswith("@id/"):
                ids.setdefault(vid.split("/", 1)[1], view_type(el.tag))
        pkg = "kotlinx.android.synthetic.main." + layout + (".view" if view else "")
        lines = ["package " + pkg, "", "import %s.R" % APP_PKG, ""]
        for name, typ in sorted(ids.items()):
            if view:
                lines.append("val android.view.View.%s: %s get() = findViewById(R.id.%s)" % (name, typ, name))
            else:
                lines.append("val android.app.Activity.%s: %s get() = findViewById(R.id.%s)" % (name, typ, name))
                lines.append("val android.app.Dialog.%s: %s get() = findViewById(R.id.%s)" % (name, typ, name))
                lines.append("val androidx.fragment.app.Fragment.%s: %s get() = requireView().findViewById(R.id.%s)" % (name, typ, name))
        out = os.path.join(out_root, *pkg.split("."), "Synthetic.kt")
        os.makedirs(os.path.dirname(out), exist_ok=True)
        open(out, "w").write("\n".join(lines) + "\n")


def build_config(out_root):
    path = os.path.join(out_root, *APP_PKG.split("."), "BuildConfig.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("""package %s;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "%s";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 81;
  public static final String VERSION_NAME = "8.1";
  public static final String BG = "";
  public static final boolean JAIL_BREAK_ENABLED = false;
}
""" % (APP_PKG, APP_PKG))


def left_out():
    path = os.path.join(BASE, "build", "left-out.txt")
    out = set()
    for line in open(path, encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            out.add(line)
    return out


def stage(everything):
    shutil.rmtree(STAGED, ignore_errors=True)
    skip = set() if everything else left_out()
    copied = []
    for root in (os.path.join(BASE, "src", "main", "java"), os.path.join(BASE, "stubs", "sdk")):
        for path in glob.glob(os.path.join(root, "**", "*.*"), recursive=True):
            rel = os.path.relpath(path, root)
            if not rel.endswith((".kt", ".java")) or rel in skip:
                continue
            out = os.path.join(STAGED, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copyfile(path, out)
            copied.append(out)
    return copied


def main():
    everything = "--all" in sys.argv
    os.makedirs(os.path.join(T, "classes"), exist_ok=True)
    os.makedirs(os.path.join(T, "test-classes"), exist_ok=True)
    unpack_classes(os.path.join(T, "aars"), os.path.join(T, "classes"))
    unpack_classes(os.path.join(T, "test-aars"), os.path.join(T, "test-classes"))
    copied = stage(everything)
    gen = resources()
    for path in glob.glob(os.path.join(gen, "**", "*.java"), recursive=True):
        out = os.path.join(STAGED, os.path.relpath(path, gen))
        os.makedirs(os.path.dirname(out), exist_ok=True)
        shutil.copyfile(path, out)
    synthetic(STAGED, copied)
    build_config(STAGED)


if __name__ == "__main__":
    main()
